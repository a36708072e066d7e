/*
 * Waits 50 ms, then stores the map's visible bounds on the fragment, or null if the map or its
 * projection is missing.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.delay

class VisibleBoundsUpdater(val fragment: MapFragment) {
    suspend fun update() {
        delay(50)
        fragment.visibleBounds = fragment.googleMap?.projection?.visibleRegion?.latLngBounds
    }
}
