/*
 * Moves the AR map camera to cameraTarget at FlightArActivity.zoomLevel(100) and waits 30 seconds
 * before starting the refresh timer. Cancelling during the wait leaves the timer unstarted.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightArActivity
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.delay

suspend fun flightArCameraJob(activity: FlightArActivity) {
    activity.googleMap?.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
            activity.cameraTarget,
            FlightArActivity.zoomLevel(100)
        )
    )

    delay(30_000)

    activity.refreshTimer.start()

}
