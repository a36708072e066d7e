/*
 * Fetches data for two airport codes, one request after the other, and passes both responses to
 * FlightDetailTempUpdater on the main thread. The two builders below wrap the same loader in a
 * launchable suspend CoroutineScope block, and each turns a null code into the text "null" through
 * toString().
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.AirportWeatherBody
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAirportWeather(
    flightDetailFragment: FlightDetailFragment,
    destCode: String,
    arrCode: String
) {
    // Any Throwable from either request or from the update stops the remaining steps and is
    // swallowed here, so the launching scope never sees it.
    try {
        val respDesData =
            flightDetailFragment.flightViewModel.repository.flymatApi.getAirportData(
                AirportWeatherBody(destCode, System.currentTimeMillis())
            )
        val respArrData =
            flightDetailFragment.flightViewModel.repository.flymatApi.getAirportData(
                AirportWeatherBody(arrCode, System.currentTimeMillis())
            )
        // The UI update starts only after both responses have arrived; the requests themselves run
        // on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            FlightDetailTempUpdater(respDesData, flightDetailFragment, respArrData).update()
        }
    } catch (e: Throwable) {
        // failures are ignored
    }
}

// Launch blocks for the weather of both airports, under the names the flight detail binders use.
fun AirportWeatherLoader(fragment: FlightDetailFragment, originIcao: String?, destinationIcao: String?): suspend CoroutineScope.() -> Unit =
    { loadAirportWeather(fragment, originIcao.toString(), destinationIcao.toString()) }

fun FlightRouteLoader(fragment: FlightDetailFragment, departureCode: String?, arrivalCode: String?): suspend CoroutineScope.() -> Unit =
    { loadAirportWeather(fragment, departureCode.toString(), arrivalCode.toString()) }
