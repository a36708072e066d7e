/*
 * Waits 50 ms, then redraws the route polylines on the ViewRouteFragment.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.ViewRouteFragment
import kotlinx.coroutines.delay

internal class ViewRouteDelayedRefresh(
    private val fragment: ViewRouteFragment
) {
    suspend fun run() {
        delay(50)
        fragment.drawRoutePolylines()
    }
}
