/*
 * Refreshes the selected map marker's icon with the plane icon loaded for the marker's tag text;
 * with no selected marker nothing happens, and any thrown exception is discarded.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.BitmapDescriptor

class MarkerIconTask(
    private val mapFragment: MapFragment
) {
    suspend fun run() {
        runCatching {
            val marker = mapFragment.selectedMarker
            marker?.let { m ->
                val lastMarkerId = m.tag.toString()
                val updatedIcon =
                    mapFragment.loadPlaneIcon(
                        lastMarkerId
                    ) as BitmapDescriptor
                m.setIcon(updatedIcon)
            }
        }
    }
}
