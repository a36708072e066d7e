/*
 * Waits 50 ms, draws the route polylines, and only then starts the fragment's update timer, so the
 * timer begins after the first draw.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.ViewRouteFragment
import kotlinx.coroutines.delay

internal class ViewRouteDelayedStart(
    private val fragment: ViewRouteFragment
) {
    suspend fun run() {
        delay(50)
        fragment.drawRoutePolylines()
        fragment.updateTimer.start()
    }
}
