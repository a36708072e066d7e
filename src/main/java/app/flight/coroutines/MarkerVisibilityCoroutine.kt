package app.flight.coroutines

import cache.MapCache

import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.CameraPosition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Above zoom 7 markers are refreshed; at zoom 7 or below every marker is removed one at a time on
 * the main thread.
 */
suspend fun markerVisibilityCoroutine(cameraPosition: CameraPosition, fragment: MapFragment) {

    val zoom = cameraPosition.zoom
    if (zoom > 7) {
        fragment.startPlanesJob(true)
        return
    }

    // Errors while reading or updating the markers are ignored
    val list = try {
        // A failure while getting the iterator ends the call with no markers changed.
        // The flight-trail markers (the other version's "markers" lazy): the planes stay at every zoom.
        (fragment.trailMarkers.value as ArrayList<com.google.android.gms.maps.model.Marker>).iterator()
    } catch (e: Exception) {
        return
    }

    // A failure part-way stops the removal and leaves the remaining markers on the map.
    try {
        while (list.hasNext()) {
            val element = list.next()
            withContext(Dispatchers.Main) {
                element.remove()
            }
        }
    } catch (e: Exception) {
    }
}
