package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.LiveFlights
import com.gardarel.flightdetector.ui.MapFragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses a live-flight JSON payload and merges it into the fragment's cached markers and
 * MarkerList, then reports success or failure on the main thread.
 */
class FlightDataLoader(
    private val json: String,
    private val fragment: MapFragment
) {
   suspend  fun execute(){
        try {
            val response = Gson().fromJson(json, LiveFlights::class.java)

            // A null response or null data skips every marker change and only triggers
            // updateFlightsOnMain.
            val flights = response?.getData() ?: run {
                withContext(Dispatchers.Main) {
                    fragment.updateFlightsOnMain()
                }
                return
            }

            // Only the first element of data is read. An empty list makes first() throw, which
            // ends in failureOnMain.
            val temp = flights.first() as LinkedTreeMap<*, *>
            val newMarker = mutableMapOf<Any, Any?>()

            for (flight in temp) {
                // Positions read from each flight's array: 1 latitude, 2 longitude, 4 height, 5
                // owner, 6 speed, 7 angle, 10 flight number, 12 plane name. A wrong type throws
                // and ends in failureOnMain.
                val data = flight.value as ArrayList<*>

                // On every entry the cache is refilled from MarkerList, so the key lookup always
                // searches MarkerList's markers.
                fragment.cachedMarkers.value.clear()
                fragment.cachedMarkers.value.addAll(MarkerList)

                val index = fragment.cachedMarkers.value.indexOfFirst {
                    it.key == flight.key.toString()
                }

                // Either the result of adding a new marker or Unit after updating an existing one
                val markerResult: Any = if (index == -1) {
                    fragment.cachedMarkers.value.add(
                        MarkerModel(
                            latitude = data[1] as Double,
                            longitude = data[2] as Double,
                            angle = data[7]!!,
                            key = flight.key.toString(),
                            owner = data[5] as String,
                            planeName = data[12] as String,
                            planeFlightNo = data[10] as String,
                            planeHeight = when (val height = data[4]) {
                                is Double -> height.toDouble()

                                is String -> if (height.isBlank()) {
                                    0.0
                                } else {
                                    height.toDouble()
                                }

                                else -> {
                                    0.0
                                }
                            },
                            planeSpeed = when (val height = data[6]) {

                                is Double -> height.toDouble()

                                is String -> if (height.isBlank()) {
                                    0.0
                                } else {
                                    height.toDouble()
                                }

                                else -> {
                                    0.0
                                }
                            }
                        )
                    )
                } else {
                    // A known key only moves and rotates; owner, names, height and speed keep
                    // their first values.
                    fragment.cachedMarkers.value[index].latitude = data[1] as Double
                    fragment.cachedMarkers.value[index].longitude = data[2] as Double
                    fragment.cachedMarkers.value[index].angle =
                        data[7]!!
                    Unit
                }

                newMarker[markerResult] = flight.value
            }

            // Any running jobPlanes is cancelled before MarkerList is replaced.
            if (fragment.jobPlanes?.isActive == true) {
                fragment.jobPlanes?.cancel()
            }
            // MarkerList is only replaced when the cache holds markers.
            if (fragment.cachedMarkers.value.isNotEmpty()) {
                MarkerList.clear()
                MarkerList.addAll(fragment.cachedMarkers.value)
                fragment.cachedMarkers.value.clear()
            }

            withContext(Dispatchers.Main) {
                fragment.refreshMarkersOnMain()
            }

        } catch (e: Throwable) {
            // Any Throwable, including cast, parse and index errors, reports failureOnMain.
            withContext(Dispatchers.Main) {
                fragment.failureOnMain()
            }
        }
    }
}
