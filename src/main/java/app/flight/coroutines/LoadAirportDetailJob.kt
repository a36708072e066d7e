/*
 * Fetches airport details by ICAO code through the repository API and, on the main thread, hands
 * the possibly null response body to AirportDetailJob. Any thrown error goes to showMapErrorJob
 * instead.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.AirportDetailBody
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MapFragment.loadAirportDetailJob(icao: String) {
        try {
            val response = flightViewModel.repository.flymatApi
                .getAirportDetail(AirportDetailBody(icao))

            withContext(Dispatchers.Main) {
                AirportDetailJob(response.body(), this@loadAirportDetailJob).invoke(this)
            }

        } catch (e: Throwable) {

            withContext(Dispatchers.Main) {
                showMapErrorJob()
            }
        }
}
