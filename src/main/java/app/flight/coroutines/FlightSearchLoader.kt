package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchFlightFragment.flightSearchLoader() {
    val airlines = viewModel.getAllCities()
    // Airlines load on the caller's dispatcher; the filter update runs on Main.
    withContext(Dispatchers.Main) { updateAirlineFilter(airlines) }

}

/** Class form of flightSearchLoader() used by the airline filter sheet. */
class FlightSearchLoader(private val fragment: SearchFlightFragment) {
    suspend fun run() = fragment.flightSearchLoader()
}
