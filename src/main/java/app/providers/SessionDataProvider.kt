/*
 * Builds an object from three injected sources on each get(): kind 0 takes the t_2.b path, and any
 * other kind builds F6.s_2.
 */
package app.providers

import C6.P_2
import C6.r_2
import C6.s0_2
import C6.t_2

import android.content.Context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class SessionDataProvider(
    val first: E6.c_2,
    val second: E6.c_2,
    val third: E6.c_2,
    val kind: Int,
) : E6.b_2 {
    override fun get(): Any = when (kind) {
        0 -> {
            val appContext = first.get() as Context
            val blockingDispatcher = second.get() as CoroutineContext
            val sessionDataSerializer = third.get() as P_2
            t_2.b(
                sessionDataSerializer,
                w6.c_2(ActionHandler(sessionDataSerializer, 0), 14),
                CoroutineScope(blockingDispatcher),
                r_2(appContext, 1)
            )
        }
        else -> F6.s_2(first.get() as CoroutineContext, second.get() as s0_2, third.get() as H0.i_2)
    }
}
