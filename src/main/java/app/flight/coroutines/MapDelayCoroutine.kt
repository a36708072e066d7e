/*
 * Hides the map placeholder, waits five seconds and then starts the fragment's web socket.
 */
package app.flight.coroutines

import app.flightmap.defaultFlags
import app.flightmap.hideView
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.delay

suspend fun mapDelayCoroutine(fragment: MapFragment) {
    val appFlags = defaultFlags
    hideView(fragment.binding.placeholderView)

    // If the coroutine is cancelled during this wait, startWebSocket never runs.
    delay(5000L)
    fragment.startWebSocket()
}
