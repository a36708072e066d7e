package app.flight.coroutines

import app.flightmap.hideView
import com.gardarel.flightdetector.ui.MapFragment

/** Hides the map screen's overlay view. */
class MapBindingRefresher(private val fragment: MapFragment) {
    /**
     * Reads binding on each call, so the view that is current at that moment is hidden.
     */
    fun refresh() {
        fragment.binding.overlayView.hideView()
    }
}
