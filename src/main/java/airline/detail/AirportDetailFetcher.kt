/*
 * Fetches one airport's details by ICAO code and hands the response to AirportDetailBinder on the
 * main thread; anything thrown during the request or the binding shows LoadingHider's error view
 * instead.
 */
package airline.detail

import com.gardarel.flightdetector.models.upModel.AirportDetailBody
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AirportDetailFetcher(private val fragment: AirportDetailFragment, private val icao: String) {
    suspend fun invoke() {
        try {
            val response = fragment.viewModel
                .repository
                .flymatApi
                .getAirportDetail(AirportDetailBody(icao))

            // Only the binding moves to Main, because it writes views.
            withContext(Dispatchers.Main) {
                AirportDetailBinder(response, fragment).invoke()
            }
        } catch (_: Throwable) {
            withContext(Dispatchers.Main) {
                LoadingHider(fragment).invoke()
            }
        }
    }
}
