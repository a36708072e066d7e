/*
 * Two suspend function objects that, when invoked in a coroutine scope, only write a debug log
 * line under the BillingManager tag.
 */
package billingtasks

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import support.ObjectHolder

/** A billing step run after a connection change (kind 2 = disconnected). */
class BillingTask(@JvmField val kind: Int, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("BillingManager", "billing task $kind")
    }
}

/** Runs once billing is connected, with the helper it belongs to. */
class ConnectedTask(@JvmField val holder: ObjectHolder, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The holder's content is interpolated, so its toString text appears in the log.
        Log.d("BillingManager", "connected: ${holder.content}")
    }
}
