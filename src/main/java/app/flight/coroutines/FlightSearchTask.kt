/*
 * Runs a flight search through the fragment's view model and hands the outcome to a main-thread
 * task. The fragment's start and end times, held in milliseconds, are sent as whole seconds in
 * strings, with an empty string for whichever one is zero. A successful response with non-null
 * data goes to SearchFlightsUpdater, any other response goes to SearchFlightSetupTask, and a
 * thrown exception leads to SearchFlightRefreshTask.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightSearchTask(
    private val fragment: SearchFlightFragment,
    private val flightNumber: String,
    private val year: String
) : suspend (CoroutineScope) -> Unit {

    // Launch-block form used by SearchFlightFragment: FlightSearchTask(fragment, origin, destination, null).
    constructor(fragment: SearchFlightFragment, origin: String, destination: String, continuation: Any?) :
        this(fragment, origin, destination)

    /**
     * The scope argument is ignored; the work is the same as calling run directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val result = runCatching {

            // Example: startMillis 0 and endMillis 90500 send an empty start and "90" as the end,
            // since integer division drops the milliseconds. If both are zero, the first branch
            // wins and the end is sent as "0".
            val response = when {

                // No start time set
                fragment.startMillis == 0L -> {

                    fragment.viewModel.searchAirports(
                        flightNumber,
                        year,
                        "",
                        (fragment.endMillis / 1000).toString()
                    )
                }

                // No end time set
                fragment.endMillis == 0L -> {

                    fragment.viewModel.searchAirports(
                        flightNumber,
                        year,
                        (fragment.startMillis / 1000).toString(),
                        ""
                    )
                }

                // Both times set
                else -> {

                    fragment.viewModel.searchAirports(
                        flightNumber,
                        year,
                        (fragment.startMillis / 1000).toString(),
                        (fragment.endMillis / 1000).toString()
                    )
                }
            }

            if (response.isSuccessful && response.body()?.data != null) {
                withContext(Dispatchers.Main) {
                    SearchFlightsUpdater(fragment, response).run()
                }
            } else {
                withContext(Dispatchers.Main) {
                    SearchFlightSetupTask(fragment).run()
                }
            }
        }

        // Exceptions thrown by SearchFlightsUpdater or SearchFlightSetupTask also land here,
        // because they run inside the same runCatching block.
        if (result.isFailure) {
            withContext(Dispatchers.Main) {
                SearchFlightRefreshTask(fragment).run()
            }
        }
    }
}
