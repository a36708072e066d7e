/*
 * Parses the payload with Gson and reads the first element of data as a map from flight key to a
 * positional value array. Each flight either updates the matching marker or adds a new MarkerModel
 * in the fragment's cached list, which is first refilled from MapCache.getPlaneList(). After the
 * loop, any active jobPlanes is cancelled, the list's contents move into MapCache, and
 * startPlanesJob(true) runs on the main thread. Null data, success and any thrown error all end in
 * that same startPlanesJob(true) call.
 */
package app.flight.coroutines

import cache.MapCache
import com.gardarel.flightdetector.models.upModel.LiveFlights
import com.gardarel.flightdetector.ui.MapFragment
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses a live-flight JSON payload and merges it into the fragment's cached markers and
 * MapCache.getPlaneList(), then reports success or failure on the main thread.
 */
class FlightDataLoader(
    private val json: String,
    private val fragment: MapFragment
) {
   suspend  fun execute(){
        try {
            val response = Gson().fromJson(json, LiveFlights::class.java)
            // The cast does not check element types; if the result is not an ArrayList, it throws
            // into the catch block.
            val cachedMarkers = fragment.getCachedItems() as ArrayList<MarkerModel>

            // A null response or null data restarts the job and returns without touching either
            // list.
            val flights = response?.data ?: run {
                withContext(Dispatchers.Main) {
                    fragment.startPlanesJob(true)
                }
                return
            }

            // Only the first element is read; an empty list makes first() throw, which lands in
            // the catch block.
            val temp = flights.first() as LinkedTreeMap<*, *>
            val newMarker = mutableMapOf<Any, Any?>()

            // The cache is filled from MapCache.getPlaneList() once, so the key lookup searches
            // the known planes and the ones this message added.
            cachedMarkers.clear()
            cachedMarkers.addAll(MapCache.getPlaneList())
            for (flight in temp) {
                // Values are read by position: 1 and 2 are lat and long, 4 is altitude, 5 is
                // airline, 6 is speed, 7 is angle, 10 is depAirport and 12 is planeName.
                val data = flight.value as ArrayList<*>

                // A linear search per flight, so each message costs flights times markers
                // comparisons.
                val index = cachedMarkers.indexOfFirst {
                    it.key == flight.key.toString()
                }

                // Either the result of adding a new marker or Unit after updating an existing one
                val markerResult: Any = if (index == -1) {
                    cachedMarkers.add(
                        MarkerModel(
                            lat = data[1] as Double,
                            long = data[2] as Double,
                            angle = data[7]!!,
                            key = flight.key.toString(),
                            airline = data[5] as String,
                            planeName = data[12] as String,
                            depAirport = data[10] as String,
                            altitude = when (val height = data[4]) {
                                is Double -> height.toDouble()

                                is String -> if (height.isBlank()) {
                                    0.0
                                } else {
                                    // Gson stores JSON numbers as Double, hence that branch; a
                                    // numeric string such as "35000" gives 35000.0, while a
                                    // non-numeric string throws and discards the whole message.
                                    height.toDouble()
                                }

                                else -> {
                                    0.0
                                }
                            },
                            speed = when (val height = data[6]) {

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
                    // Only position and angle change for a known marker; altitude, speed and names
                    // keep their old values. The objects are the ones held by
                    // MapCache.getPlaneList(), so these changes show there even if a later flight
                    // throws.
                    cachedMarkers[index].lat = data[1] as Double
                    cachedMarkers[index].long = data[2] as Double
                    // A null angle throws here and ends in the catch block.
                    cachedMarkers[index].angle =
                        data[7]!!
                    Unit
                }

                newMarker[markerResult] = flight.value
            }

            // Any running jobPlanes is cancelled before MapCache.getPlaneList() is replaced.
            val planesJob = runCatching { fragment.jobPlanes }.getOrNull()
            if (planesJob != null && planesJob.isActive) planesJob.cancel()
            // MapCache.getPlaneList() is only replaced when the cache holds markers.
            if (cachedMarkers.isNotEmpty()) {
                MapCache.getPlaneList().clear()
                MapCache.getPlaneList().addAll(cachedMarkers)
                // After the copy, the fragment's cached list is left empty until the next message.
                cachedMarkers.clear()
            }

            withContext(Dispatchers.Main) {
                fragment.startPlanesJob(true)
            }

        } catch (e: Throwable) {
            // Any failure still restarts the job, so the map keeps polling.
            withContext(Dispatchers.Main) {
                fragment.startPlanesJob(true)
            }
        }
    }
}
