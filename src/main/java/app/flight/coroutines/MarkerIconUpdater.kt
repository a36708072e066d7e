package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment

/**
 * Removes route lines and refreshes the selected marker's icon from its tag.
 */
class MarkerIconUpdater(
    val fragment: MapFragment
) {
    suspend fun update() {
        // any failure is captured and dropped
        runCatching {
            fragment.pathLine?.remove()
            fragment.trailLine?.remove()
            // With no selected marker only the lines are removed.
            val marker = fragment.selectedMarker ?: return@runCatching
            // A null tag becomes the text "null" before the icon lookup.
            val tag = marker.tag.toString()
            val newIcon = fragment.loadMarkerIcon(tag)
            marker.setIcon(newIcon)
        }
    }
}
