package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchFlightFragment.flightSearchLoader() {
    val airlines = viewModel.value.loadAirlines()
    // Airlines load on the caller's dispatcher; the filter update runs on Main.
    withContext(Dispatchers.Main, UpdateAirlineFilterCoroutine(this, airlines))

}
