/*
 * Fetches airport details for a code through the fragment's repository API, then binds the result
 * to the fragment on the main thread. Any failure on the way goes to the fragment's playback error
 * step instead of binding, including a response body that is not an AirportDetailUpModel.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.AirportDetailBody
import com.gardarel.flightdetector.models.upModel.AirportDetailUpModel
import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun airportDetailLoader(fragment: PlaybackFragment, airportCode: String) {
    runCatching {
        val viewModel = fragment.viewModel
        val response = viewModel.repository.apiService.getAirportDetail(AirportDetailBody(airportCode))
        // The cast throws on a null or differently typed body, so that case ends in onFailure.
        val airportDetailUpModel = response.body() as AirportDetailUpModel
        withContext(Dispatchers.Main) {
            bindAirportDetailJob(airportDetailUpModel, fragment)
        }
    }
        .onFailure {
            withContext(Dispatchers.Main) {
                showPlaybackErrorJob(fragment)
            }
        }
}

// The loader above calls the two playback steps with the fragment as an argument.
suspend fun bindAirportDetailJob(model: AirportDetailUpModel?, fragment: PlaybackFragment) = fragment.bindAirportDetailJob(model)
suspend fun showPlaybackErrorJob(fragment: PlaybackFragment) = fragment.showPlaybackErrorJob()
