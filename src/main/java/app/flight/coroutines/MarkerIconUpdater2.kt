package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker

/**
 * Restores the previously selected marker's icon and applies the selected
 * icon to the newly clicked [marker].
 */
internal class MarkerIconUpdater2(
    private val fragment: MapFragment,
    private val marker: Marker
) {
    suspend fun update() {
        // Any exception is swallowed; if the previous icon reset fails, the new marker keeps its
        // old icon and stays unselected.
        runCatching {
            fragment.selectedMarker?.let { previous ->
                previous.setIcon(fragment.loadPlaneIcon("${previous.tag}") as BitmapDescriptor)
            }
            // The marker tag doubles as the icon file name; a null tag becomes the text "null".
            val iconFile = "${marker.tag}"
            marker.setIcon(fragment.loadSelectedPlaneIcon(iconFile) as BitmapDescriptor)
            fragment.selectedMarker = marker
        }
    }
}
