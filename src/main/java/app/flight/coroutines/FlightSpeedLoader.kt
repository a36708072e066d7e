/*
 * Fetches a flight's route through the detail fragment's view model and rebuilds the shared
 * speedAltModels list from it. It then runs FlightDetailLaunchTask on the main thread. Any failure
 * anywhere in the try runs FlightDetailUpdater on the main thread instead.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.route.RouteModel
import com.gardarel.flightdetector.models.route.SpeedAltModel
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightSpeedLoader(
    private val fragment: FlightDetailFragment,
    private val flightId: String
) {
    suspend operator fun invoke() {

        try {
            val detailsVM = fragment.getFlightViewModel()
            val response = detailsVM.fetchFlightRoute(flightId)

            // A null body makes this cast throw, so a missing body ends in the catch branch like
            // any other failure.
            val data = response.body()?.data
                as LinkedTreeMap<String, LinkedTreeMap<String, ArrayList<RouteModel>>>

            // The shared list is cleared at the start of each outer group, so after the loop it
            // holds only the entries built from the last group.
            data.values.forEach { group ->

                FlightDetailFragment.speedAltModels.clear()

                group.values.forEach { details ->

                    val altStr = details[2] as String

                    // Index 2 feeds the first SpeedAltModel argument and index 3 the second. An
                    // empty string at index 2 skips the entry without reading index 3, and an
                    // empty index 3 also skips it.
                    if (altStr.isNotEmpty()) {

                        val spdStr = details[3] as String

                        if (spdStr.isNotEmpty()) {

                            // toInt throws on text such as "35,000", which aborts the whole load
                            // into the catch branch; "35000" becomes 35000.
                            val modelObj = SpeedAltModel(
                                altStr.toInt(),
                                spdStr.toInt()
                            )

                            FlightDetailFragment.speedAltModels.add(modelObj)
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                FlightDetailLaunchTask(fragment, null).invokeSuspend(Unit)
            }

        } catch (err: Throwable) {

            withContext(Dispatchers.Main) {
                val updater = FlightDetailUpdater(fragment)
                updater()
            }
        }
    }
}
