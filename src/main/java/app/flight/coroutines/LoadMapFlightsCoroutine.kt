/*
 * Fetches nearby planes for the map fragment's mapModel, merges them into the shared plane list
 * held by MapCache, and restarts the planes job on the main dispatcher. The first element of the
 * response data is a map from plane code to a positional array. On first load, each entry becomes
 * a new MarkerModel. On later loads, the cached list is copied into the fragment's cached items,
 * known codes get a new position and angle, unknown codes are appended, and the merged list is
 * written back. Each path shown, including a null body and any thrown error, ends by calling
 * startPlanesJob(true), so the refresh keeps going.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cache.MapCache

suspend fun MapFragment.loadMapFlights() {
    try {
        // Used as a scratch list: it is filled and then emptied again below.
        val supportModelList = getCachedItems() as ArrayList<MarkerModel>
        val wrapNearbyPlanes = flightViewModel.fetchNearbyPlanes(mapModel)
        val planes = wrapNearbyPlanes.body()
        val nearbyPlanes = planes?.data
        // A null body or null data leaves the cache untouched and only restarts the job.
        if (nearbyPlanes == null) {
            withContext(Dispatchers.Main) { startPlanesJob(true) }
            return
        }
        // An empty shared list is treated as a first load.
        if (MapCache.getPlaneList().isEmpty()) {
            // First load
            val planeMap = nearbyPlanes.first() as LinkedTreeMap<*, *>
            // mapKeys only walks the entries here, its result is not used
            planeMap.mapKeys { (planeCode, value) ->
                val planeData = value as ArrayList<*>
                // Index 4 becomes a Double: null, a blank string or any other type gives 0.0, and
                // "350" gives 350.0. A non-numeric string throws and lands in the catch; entries
                // already added to the cache stay there.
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
                // Indices 1 and 2 are cast to Double and are the same values later written to lat
                // and long; a non-Double value throws.
                val supportModel: MarkerModel = MarkerModel(
                    planeData[1] as Double,
                    planeData[2] as Double,
                    planeData[7],
                    planeCode.toString(),
                    planeData[12] as String,
                    planeData[5] as String,
                    planeData[10] as String,
                    other_height,
                    speed,
                )
                MapCache.getPlaneList().add(supportModel)
            }
        } else {
            // Subsequent loads - update existing model
            supportModelList.clear()
            // Codes missing from the new response are never removed, so they stay in the merged
            // list.
            val result:ArrayList<MarkerModel> = MapCache.getPlaneList()
            supportModelList.addAll(result)
            val planeMap = nearbyPlanes.first() as LinkedTreeMap<*, *>
            // mapKeys only walks the entries here, its result is not used
            planeMap.mapKeys { (planeCode, value) ->
                val planeData = value as ArrayList<*>
                // Planes are matched on key against the plane code, so a known plane is
                // updated in place instead of being added twice.
                val index: Int = supportModelList.indexOfFirst { it.key == planeCode.toString() }
                // -1 means this plane code is not in the list yet.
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
                    val supportModel: MarkerModel = MarkerModel(
                        planeData[1] as Double,
                        planeData[2] as Double,
                        planeData[7],
                        planeCode.toString(),
                        planeData[12] as String,
                        planeData[5] as String,
                        planeData[10] as String,
                        other_height,
                        speed,
                    )
                    supportModelList.add(supportModel)
                } else {
                    // Only lat, long and angle are refreshed; height, speed and the string fields
                    // keep the values from the plane's first sighting.
                    with(supportModelList[index]) {
                        lat = planeData[1] as Double
                        long = planeData[2] as Double
                        angle = planeData[7]
                    }
                }
            }
        }
        // jobPlanes is lateinit, so it is only cancelled once it has been started
        val planesJob = runCatching { jobPlanes }.getOrNull()
        // Any running planes job is cancelled before startPlanesJob is called again below.
        if (planesJob != null && planesJob.isActive) planesJob.cancel()
        // If the scratch list is empty, the shared list is left as it is.
        if (supportModelList.isNotEmpty()) {
            // Copy the merged list back into the shared list
            MapCache.getPlaneList().clear()
            MapCache.getPlaneList().addAll(supportModelList)
            supportModelList.clear()
        }
        withContext(Dispatchers.Main) { startPlanesJob(true) }

    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { startPlanesJob(true) }
    }
}
