/*
 * Waits five seconds and then starts the map fragment's web socket; cancelling the scope during
 * the delay means the socket is never started.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedMapRefreshContinuation(
    private val fragment: MapFragment
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        fragment.startWebSocket()
    }
}
