package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.AirportWeatherBody
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches weather for both airports one after the other. The UI is updated only if both requests
 * succeed.
 */
suspend fun loadAirportWeather(
    flightDetailFragment: FlightDetailFragment,
    destCode: String,
    arrCode: String
) {
    try {
        val respDesData =
            flightDetailFragment.flightViewModel.flightRepository.flymatApi.getAirportData(
                AirportWeatherBody(destCode, System.currentTimeMillis())
            )
        val respArrData =
            flightDetailFragment.flightViewModel.flightRepository.flymatApi.getAirportData(
                AirportWeatherBody(arrCode, System.currentTimeMillis())
            )
        // UI views may only be changed on the main thread.
        withContext(Dispatchers.Main) {
            flightDetailTempUpdater(respDesData, flightDetailFragment, respArrData)
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}
