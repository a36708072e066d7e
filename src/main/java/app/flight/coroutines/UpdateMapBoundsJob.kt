/*
 * Sends the visible map bounds as "neLat,neLng,swLat,swLng" and a fixed zoom of "7.7" to the map
 * model. It then waits 100 ms, fetches flight positions, and runs flightArCameraJob on the main
 * thread, which suspends this job for another 30 seconds.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightArActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun updateMapBoundsJob(activity: FlightArActivity) {
    activity.googleMap?.projection?.visibleRegion?.latLngBounds?.let { bounds ->
        val ne = bounds.northeast
        val ce = bounds.southwest
        activity.mapModel.setBounds("${ne.latitude},${ne.longitude},${ce.latitude},${ce.longitude}")
    }
    activity.mapModel.setZoom("7.7")

    delay(100)
    activity.flightPositions()
    withContext(Dispatchers.Main) {
        flightArCameraJob(activity)
    }
}
