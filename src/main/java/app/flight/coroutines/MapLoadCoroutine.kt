package app.flight.coroutines

import app.db.cache.AirlineItem
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Initial load coroutine - reloads the map items from the view model,
 * then runs the refresh coroutine on the main thread after five seconds
 */
suspend fun MapFragment.mapLoadCoroutine() {
    // The list is cleared before refilling, so a repeated load replaces the items instead of
    // duplicating them.
    val items = airports.value as ArrayList<AirlineItem>
    items.clear()
    items.addAll(flightViewModel.getAllRecords())

    delay(5_000L)

    // The refresh runs on the main thread because it may touch views; the five-second delay before
    // it is suspended, not blocking.
    withContext(Dispatchers.Main) { addAirportMarkers() }
}
