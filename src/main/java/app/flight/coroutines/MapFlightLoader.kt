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
        // With no detail, the map is reset on the main thread instead of showing panels.
        if (detail != null) {

            AppConfig.flightDetail = detail
            mapFragment.trackFlight(flightId)

            hideView(mapFragment.binding.loadingView)
            showView(mapFragment.binding.infoPanel)

            // The detail panel comes back only when isDetailShown is set.
            if (mapFragment.isDetailShown) {
                showView(mapFragment.binding.detailPanel)
            }

            mapFragment.bindFlightDetail(detail)
            mapFragment.isInfoVisible = false

        } else {

            withContext(Dispatchers.Main) {
                MapResetCoroutine(mapFragment).run()
            }
        }
    }
}
