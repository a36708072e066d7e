/*
 * Applies loaded flight detail to the map screen, or resets the map when no detail arrived. With
 * detail, it is stored in AppConfig, the trail is loaded, the shimmer is swapped for the details
 * group, the panel is reopened when a flight is selected, and the detail is bound with airport
 * selection cleared. Without detail, mapResetCoroutine runs on the main dispatcher.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapFlightLoader(
    private val detail: FlightDetail?,
    private val mapFragment: MapFragment,
    private val flightId: String
) {
    suspend fun run() {
        if (detail != null) {

            AppConfig.flightDetail = detail
            mapFragment.loadFlightTrail(flightId)

            hideView(mapFragment.binding.detailsShimmer)
            showView(mapFragment.binding.detailsGroup)

            // The flight panel comes back only when isFlightSelected is set.
            if (mapFragment.isFlightSelected) {
                mapFragment.showFlightPanel(true)
            }

            mapFragment.bindFlightDetail(detail)
            mapFragment.isAirportSelected = false

        } else {

            withContext(Dispatchers.Main) {
                mapResetCoroutine(mapFragment)
            }
        }
    }
}
