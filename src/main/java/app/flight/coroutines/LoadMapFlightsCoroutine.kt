package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.FlightRepository

/**
 * Loads markers on the main thread, then fetches nearby planes and merges them into the shared
 * flight list; any failure on the way ends in onRefreshError on the main thread.
 */
suspend fun MapFragment.loadMapFlights() {
    try {
        withContext(Dispatchers.Main) { loadMapMarkers() }
        val wrapNearbyPlanes = flightsApi.fetchNearbyPlanes(mapModel)
        val planes = wrapNearbyPlanes.body()
        val nearbyPlanes = planes?.data
        // A missing body or data still refreshes the flight count, so the screen updates even when
        // nothing came back.
        if (nearbyPlanes == null) {
            withContext(Dispatchers.Main) { noOfFlightFetched() }
            return
        }
        // An empty shared list means each plane is added straight in, with no lookup for
        // duplicates.
        if (FlightRepository.flights().isEmpty()) {
            // First load
            val planeMap = nearbyPlanes.first() as LinkedTreeMap<*, *>
            // mapKeys only walks the entries here, its result is not used
            planeMap.mapKeys { (planeCode, value) ->
                val planeData = value as ArrayList<*>
                // Height arrives as a number, a string or null; blank or other types count as 0.0,
                // e.g. "" gives 0.0 and "350" gives 350.0.
                val other_height: Double = when (val any: Any? = planeData[4]) {
                    null -> 0.0
                    is Double -> any
                    is String -> if (any.isBlank()) 0.0 else any.toDouble()
                    else ->0.0
                }
                val speed: Double = when (val any: Any? = planeData[6]) {
                    null -> 0.0
                    is Double -> any
                    is String -> if (any.isBlank()) 0.0 else any.toDouble()
                    else ->0.0
                }
                val supportModel: FlightRecord = FlightRecord(
                    planeData[1] as Double,
                    planeData[2] as Double,
                    planeData[7],
                    planeCode.toString(),
                    planeData[5] as String,
                    planeData[12] as String,
                    planeData[10] as String,
                    other_height,
                    speed,
                )
                FlightRepository.flights().add(supportModel)
            }
        } else {
            // Subsequent loads - update existing model
            supportModelList.clear()
            val result:ArrayList<FlightRecord> = FlightRepository.flights()
            supportModelList.addAll(result)
            // Only the first element of data is read; its keys are plane codes and its values are
            // field arrays.
            val planeMap = nearbyPlanes.first() as LinkedTreeMap<*, *>
            // mapKeys only walks the entries here, its result is not used
            planeMap.mapKeys { (planeCode, value) ->
                val planeData = value as ArrayList<*>
                // Planes are matched on flightNo against the plane code, so a known plane is
                // updated in place instead of being added twice.
                val index: Int = supportModelList.indexOfFirst { it.flightNo == planeCode.toString() }
                // An unknown code becomes a new record, built the same way as on first load.
                if (index == -1) {
                    val other_height: Double = when (val any: Any? = planeData[4]) {
                        null -> 0.0
                        is Double -> any
                        is String -> if (any.isBlank()) 0.0 else any.toDouble()
                        else ->0.0
                    }
                    val speed: Double = when (val any: Any? = planeData[6]) {
                        null -> 0.0
                        is Double -> any
                        is String -> if (any.isBlank()) 0.0 else any.toDouble()
                        else ->0.0
                    }
                    val supportModel: FlightRecord = FlightRecord(
                        planeData[1] as Double,
                        planeData[2] as Double,
                        planeData[7],
                        planeCode.toString(),
                        planeData[5] as String,
                        planeData[12] as String,
                        planeData[10] as String,
                        other_height,
                        speed,
                    )
                    supportModelList.add(supportModel)
                } else {
                    // A known plane only gets its position and rotation refreshed; the other
                    // fields keep their first-load values.
                    with(supportModelList[index]) {
                        latitude = planeData[1] as Double
                        longitude = planeData[2] as Double
                        rotation = planeData[7]
                    }
                }
            }
        }
        // jobPlanes is lateinit, so it is only cancelled once it has been started
        val planesJob = runCatching { jobPlanes }.getOrNull()
        // Stops an active planes job before the shared list is replaced underneath it.
        if (planesJob != null && planesJob.isActive) planesJob.cancel()
        // On first load supportModelList stays empty, so the shared list filled above is left as
        // it is.
        if (supportModelList.isNotEmpty()) {
            // Copy the merged list back into the shared list
            FlightRepository.flights().clear()
            FlightRepository.flights().addAll(supportModelList)
            supportModelList.clear()
        }
        withContext(Dispatchers.Main) { noOfFlightFetched() }
        showProgress(false)

    } catch (e: Throwable) {
        // Throwable is caught, so cast failures on malformed plane data also land here.
        withContext(Dispatchers.Main) { onRefreshError() }
    }
}
