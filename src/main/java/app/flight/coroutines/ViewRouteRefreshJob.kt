/*
 * Waits 50 ms, draws the fragment's route polylines, then starts its update timer.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.ViewRouteFragment
import kotlinx.coroutines.delay

suspend fun viewRouteRefreshJob(fragment: ViewRouteFragment) {
    delay(50)
    fragment.drawRoutePolylines()
    fragment.updateTimer.start()
}
