/*
 * Requests nearby flights for one zoom level through the fragment's view model and adds each
 * returned group to the fragment's flight list; any failure clears locationRequested and reports
 * on the main thread.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.flight.FlightModel
import com.gardarel.flightdetector.models.flight.TopFlightModel
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads top flights using provided zoom + viewModel state.
 *
 * @param viewModel provides viewModel + distanceCache
 * @param zoom zoom level to request
 */
class TopFlightsLoader(
    private val viewModel: FlightListFragment,
    private val zoom: Float
) {
    suspend fun run() = runCatching {
        val mapModel = viewModel.distanceCache.value

        // The first request uses the zoom as given and later ones add 0.5, so 10.0 is sent as
        // "10.5".
        val newZoom = if (viewModel.lastRequestId == 0) {
            zoom.toString()
        } else {
            (zoom + 0.5).toString()
        }
        // The zoom is written into the cached map model, which is then sent as the request.
        mapModel.zoom = newZoom

        val response = viewModel.viewModel.value.fetchNearbyPlanes(viewModel.distanceCache.value)
        val flightList = response.body()?.data?.firstOrNull() as LinkedTreeMap<String, ArrayList<FlightModel>>
        return@runCatching flightList.mapKeys {
            viewModel.flightList.add(TopFlightModel(it.key, it.value))
        }
    }.getOrElse {
        viewModel.locationRequested = false
        withContext(Dispatchers.Main) {
            notifyLoadFailed(viewModel)
        }
    }
}
