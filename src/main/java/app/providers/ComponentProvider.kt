/*
 * Builds an object on each get() by reading first and second and passing them to one of five
 * constructors chosen by kind. The casts fix what each source must supply for each kind. For any
 * kind other than 0 to 3, the code reads second directly as m_2 and uses its b instead of calling
 * get().
 */
package app.providers

import C6.K_2
import C6.b0_2
import C6.b_2
import C6.m_2
import C6.q_2
import C6.r_2
import C6.s0_2
import C6.t0_2
import C6.t_2

import android.content.Context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ComponentProvider(
    val first: E6.c_2,
    val second: E6.c_2,
    val kind: Int,
) : E6.b_2 {
    override fun get(): Any = when (kind) {
        0 -> {
            val appContext = first.get() as Context
            val blockingDispatcher = second.get() as CoroutineContext
            t_2.b(F6.k.a_4, w6.c_2(q_2(0), 14), CoroutineScope(blockingDispatcher), r_2(appContext, 0))
        }
        1 -> K_2((first.get() as Context), (second.get() as t0_2))
        2 -> b0_2((first.get() as s0_2), (second.get() as t0_2))
        3 -> F6.m_2((first.get() as F6.t_2), (second.get() as F6.t_2))
        else -> F6.g_2((first.get() as b_2), (second as m_2).b as CoroutineContext)
    }
}
