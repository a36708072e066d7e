/*
 * Removes the fragment's route and trail polylines, then, if a marker is selected, sets its icon
 * to the one loadPlaneIcon returns for the marker's tag string.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.BitmapDescriptor

class MarkerIconUpdater(
    val fragment: MapFragment
) {
    suspend fun update() {
        // any failure is captured and dropped
        runCatching {
            fragment.routePolyline?.remove()
            fragment.trailPolyline?.remove()
            // With no selected marker, the block ends right after the polyline removals.
            val marker = fragment.selectedMarker ?: return@runCatching
            val tag = marker.tag.toString()
            val newIcon = fragment.loadPlaneIcon(tag) as BitmapDescriptor
            marker.setIcon(newIcon)
        }
    }
}
