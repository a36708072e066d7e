/*
 * Builds one object from source.get() on each call: kind 0 goes through V_2.a, kind 1 makes a P_2,
 * and any other kind makes a d0_2.
 */
package app.providers

import C6.P_2
import C6.V_2
import C6.b0_2
import C6.d0_2
import C6.n0_2

class FirebaseServiceProvider(val source: E6.c_2, val kind: Int) : E6.b_2 {
    override fun get(): Any = when (kind) {
        0 -> V_2.a(source.get() as u5.f_2)
        1 -> P_2(source.get() as b0_2)
        else -> d0_2(source.get() as n0_2)
    }
}
