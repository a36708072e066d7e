/*
 * Fetches nearby live flights through the splash fragment's view model and refills the shared
 * flight repository list with one record per aircraft. The shared MapFragment loading flag is
 * raised before the request and lowered on every exit path: missing body, missing data, success,
 * or any thrown error.
 */
package app.flight.coroutines

import app.flights.data.FlightRepository
import com.gardarel.flightdetector.models.MapModel
import com.gardarel.flightdetector.models.upModel.LiveFlights
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.SplashFragment
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.delay

class LiveFlightsLoader(
    private val fragment: SplashFragment
) {
    suspend fun LiveFlightsLoader.load() {
        delay(1000)
        try {
            MapFragment.isLoadingFlights = true
            val viewModel = fragment.viewModel
            val response = viewModel.fetchNearbyPlanes(MapModel())
            val restApiResponse = response.body() as LiveFlights?
            if (restApiResponse == null) {
                MapFragment.isLoadingFlights = false
                return
            }
            // A null data field is handled like a null body: the flag is lowered and the
            // repository is left untouched.
            val aircraftList = restApiResponse.data ?: run {
                MapFragment.isLoadingFlights = false
                return
            }
            // The list is cleared only after both null checks pass, so those cases keep the
            // previous list, while a failure after this point leaves it empty or partly filled.
            FlightRepository.flightList().clear()
            // The first element maps each aircraft id to an array of its flight fields
            (aircraftList.first() as LinkedTreeMap<*, *>).mapKeys {
                // mapKeys only visits each entry and its result is discarded; the key becomes the
                // aircraft field and the array positions give the rest.
                val data = it.value as ArrayList<*>

                // Altitude and speed keep a Double as is, parse a non-blank String, and otherwise
                // fall back to 0.0, so "3500" gives 3500.0 and "" gives 0.0.
                FlightRepository.flightList().add(
                    FlightRecord(
                        latitude = (data[1] as Double),
                        longitude = (data[2] as Double),
                        icao = data[7],
                        aircraft = it.key.toString(),
                        from = (data[5] as String).toString(),
                        to = (data[12] as String).toString(),
                        request = (data[10] as String).toString(),
                        altitude = when (val value = data[4]) {
                            is Double -> value
                            is String -> if (!value.isBlank()) value.toDouble() else 0.0
                            else -> 0.0
                        },
                        speed = when (val value = data[6]) {
                            is Double -> value
                            is String -> if (!value.isBlank()) value.toDouble() else 0.0
                            else -> 0.0
                        }
                    )
                )
            }
            MapFragment.isLoadingFlights = false
        } catch (e: Throwable) {
            // Any Throwable, such as a failed cast or first() on an empty data list, ends here
            // silently with the flag lowered.
            MapFragment.isLoadingFlights = false
        }
    }
}
