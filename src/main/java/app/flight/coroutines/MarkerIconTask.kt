package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment

class MarkerIconTask(
    private val mapFragment: MapFragment
) {
    suspend fun run() {
        // Failures while fetching or setting the icon are swallowed. With no last marker, nothing
        // happens.
        runCatching {
            val marker = mapFragment.lastMarker
            marker?.let { m ->
                val lastMarkerId = m.tag.toString()
                val updatedIcon =
                    mapFragment.fetchTrackedFlight(
                        lastMarkerId
                    )
                m.setIcon(updatedIcon)
            }
        }
    }
}
