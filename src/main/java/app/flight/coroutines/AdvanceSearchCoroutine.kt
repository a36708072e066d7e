/*
 * Sends an advance search for the query through the repository of the fragment's flight view
 * model. On success, it hands the response to DetailLoadCollector on the main thread.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.AdvanceSearchBody
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun advanceSearchCoroutine(flightDetailFragment: FlightDetailFragment, query: String) {
    // A failure anywhere in the block, including inside DetailLoadCollector on the main thread,
    // leads to the detail views being refreshed on the main thread.
    runCatching {
        val repository = flightDetailFragment.getFlightViewModel().repository
        val body = AdvanceSearchBody(query)
        val response = repository.flymatApi.advanceSearch(body)
        withContext(Dispatchers.Main) {
            DetailLoadCollector(response, flightDetailFragment)
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            flightDetailFragment.updateFlightDetailViews()
        }
    }
}
