package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the flight details and hands the result, or the failure, to the main thread.
class LoadFlightDetailCoroutine(
    private val fragment: FlightDetailFragment,
    private val flightId: String,
) {
    /**
     * Any exception from the request or from the response handler lands in the catch and is routed
     * to the failure handler on the main thread.
     */
    suspend fun run() {
        try {
            val response = fragment.flightViewModel
                .repository.flymatApi.getAllFlightDetail(LiveFlightBody(flightId))
            // The response is handled on the main thread, since its handler works with the
            // fragment.
            withContext(Dispatchers.Main) { HandleFlightDetailResponse(response, fragment).run() }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { HandleFlightDetailFailure(fragment).run() }
        }
    }
}

// The answer shows the flight (FlightDetailLoader4); a failure shows the error layout (FlightDetailStateUpdater).
private class HandleFlightDetailResponse(private val response: retrofit2.Response<*>, private val fragment: FlightDetailFragment) {
    suspend fun run() = FlightDetailLoader4(response, fragment)
}

private class HandleFlightDetailFailure(private val fragment: FlightDetailFragment) {
    suspend fun run() = FlightDetailStateUpdater(fragment)
}
