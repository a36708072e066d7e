/*
 * Points the cockpit map camera at a position, using the fragment's zoom and bearing with a fixed
 * 90 degree tilt, then schedules the next step of the update loop.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.CockpitFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import tasks.RunnableDispatcher

suspend fun cockpitCameraUpdate(
    flightLatLng: LatLng,
    cockpitFragment: CockpitFragment,
    runnable: RunnableDispatcher
) {
    val cameraPosition = CameraPosition.Builder()
        .target(flightLatLng)
        .zoom(cockpitFragment.zoom)
        .tilt(90f)
        .bearing(cockpitFragment.bearing.toFloat())
        .build()
    // When googleMap is null the camera move is skipped, but the next run is still posted.
    cockpitFragment.googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    // schedule the next position update
    cockpitFragment.handler.postDelayed(runnable, cockpitFragment.refreshInterval)
}
