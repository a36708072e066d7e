/*
 * Runs the detail text coroutine on the main thread, but only when the fragment's view model has
 * an item for the given flight id.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flightDetailLoader(fragment: FlightDetailFragment, flightId: String) {
    FlightDetailFragment.speedAltModels
    if (fragment.flightViewModel.hasItem(flightId)) {
        withContext(Dispatchers.Main) {
            flightDetailTextCoroutine(fragment)
        }
    }
}
