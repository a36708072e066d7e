package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads all records and passes them to the map on the main thread. */
internal suspend fun loadMapFlights(fragment: MapFragment) {
    // Fetched on the caller's dispatcher; exceptions are not caught here.
    val list = fragment.trackingViewModel.getAllRecords()
    withContext(Dispatchers.Main) { MapSegmentsCoroutine(fragment, list).invoke() }
}
