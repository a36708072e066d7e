package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the text coroutine on the main thread only when the view model already has this flight.
 */
suspend fun flightDetailLoader(fragment: FlightDetailFragment, flightId: String) {
    FlightDetailFragment.speedAltModels
    if (fragment.flightViewModel.hasFlight(flightId)) {
        withContext(Dispatchers.Main) {
            FlightDetailTextCoroutine(fragment)
        }
    }
}
