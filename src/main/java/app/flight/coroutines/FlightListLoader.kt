/*
 * Two-step airport load: reads all records on the launching dispatcher, then switches to Main to
 * update the picker list.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the bundled airports for the search sheet's airport picker, then hands them to
 * AirportListUpdateTask on the main thread. Launched as FlightListLoader(fragment, null).
 */
class FlightListLoader(
    private val fragment: SearchFlightFragment,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // getAllRecords runs on whatever dispatcher launched this block; only the UI update moves
        // to Main.
        val airports = fragment.viewModel.getAllRecords()
        // withContext suspends until the update on Main finishes, so the block ends only after the
        // list is refreshed.
        withContext(Dispatchers.Main) {
            AirportListUpdateTask(fragment, airports).run()
        }
    }
}
