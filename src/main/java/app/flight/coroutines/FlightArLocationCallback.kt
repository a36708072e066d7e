/*
 * Handles the result of a last-location request for the AR flight screen. With a successful,
 * non-null location it updates the overlay and the activity's stored position, subscribes to later
 * updates, centres the map, launches the map coroutine and turns on the my-location layer. A null
 * result and a failed task both end in the activity's fallback.
 */
package app.flight.coroutines

import android.app.Activity
import android.location.Location
import androidx.lifecycle.lifecycleScope
import app.coroutines.CoroutineBuilders
import app.coroutines.DispatcherProvider
import app.location.LiveDataObserverBinder
import app.location.LocationUpdateCallback
import app.providers.ActionHandler
import com.gardarel.flightdetector.ui.FlightArActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

class FlightArLocationCallback(
    private val activity: FlightArActivity,
    private val flightArActivity: Activity
) : OnCompleteListener<Location>, OnFailureListener {

    override fun onComplete(task: Task<Location>) {
        // A task can succeed yet carry no location, so null is handled the same way as a failure.
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {
            val ov = activity.overlayView
            if (ov != null) {
                ov.userLocation = location
                // Forces a redraw so that the overlay draws from the new position.
                ov.invalidate()
            }
            // The position is kept both as a LatLng and in the activity's location object.
            val latLng = LatLng(location.latitude, location.longitude)
            activity.currentLatLng = latLng
            activity.location.latitude = latLng.latitude
            activity.location.longitude = latLng.longitude
            // Errors while registering the update observer are ignored, so the camera move and map
            // setup below still run.
            try {
                val binder = LiveDataObserverBinder(activity)
                val handler = ActionHandler(activity, 4)
                val liveData = binder.holder.liveData
                val callback = LocationUpdateCallback(handler, 0)
                liveData.observe(activity, ObserverAdapter(8, callback))
                binder.bind()
            } catch (e: Exception) {
            }


            // Centres the map on the user at zoom 5; nothing happens while the map is null.
            activity.map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude),
                    5f
                )
            )
            CoroutineBuilders.launch(
                activity.lifecycleScope,
                DispatcherProvider.dispatcher,
                FlightArMapCoroutine(
                    activity,
                    null
                ), 2
            )
            // Enabling the my-location layer throws a SecurityException without location
            // permission, and that is ignored here; the built-in button is hidden.
            try {
                activity.map?.setMyLocationEnabled(true)
                activity.map?.getUiSettings()?.setMyLocationButtonEnabled(false)
            } catch (e: Exception) {
            }
        } else {
            activity.showFallback(flightArActivity)
        }
    }

    /**
     * A failed request leads to the same fallback as a null location.
     */
    override fun onFailure(e: Exception) {
        activity.showFallback(flightArActivity)
    }
}
