/*
 * Requests details for one flight id from the remote API and hands the result to MapFlightLoader
 * on the main dispatcher. Any thrown error instead runs mapClearCoroutine on the main dispatcher.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import com.gardarel.flightdetector.models.upModel.LiveFlightDetail
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Fetches live flight tracking data and delegates to MapFlightLoader on the main dispatcher
class LiveFlightFetchTask(private val mapFragment: MapFragment, private val flightId: String) {
    suspend fun run() {
        try {
            val viewModel = mapFragment.flightViewModel
            val response = viewModel.repository.flymatApi.getFlightDetail(LiveFlightBody(flightId))
            // A missing body or data leaves detailData null, and MapFlightLoader still receives
            // that null.
            val flightData: LiveFlightDetail? = response.body()
            val detailData = flightData?.data
            withContext(Dispatchers.Main) { MapFlightLoader(detailData, mapFragment, flightId).run() }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { mapClearCoroutine(mapFragment) }
        }
    }
}
