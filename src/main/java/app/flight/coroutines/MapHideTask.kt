/*
 * Shows the map fragment's overlay view and changes nothing else.
 */
package app.flight.coroutines

import app.flightmap.showView
import com.gardarel.flightdetector.ui.MapFragment

class MapHideTask(
    private val fragment: MapFragment
) {
    fun run() {
        showView(fragment.binding.overlayView)
    }
}
