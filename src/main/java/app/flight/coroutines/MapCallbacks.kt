/*
 * Groups the MapFragment's map, location-task and activity-result callbacks in one object, with
 * kind choosing how onActivityResult reads its result. A last-location task recenters the map and
 * reports the visible bounds through AppConfig.boundsCallback. A camera-idle event refreshes the
 * bounds, the zoom and the plane job. Map and marker clicks clear or open selections. On a
 * permission result (kind 4), a disabled location setting starts a settings check, and that
 * check's failure lands in a kind-5 instance, which launches the resolution. Map calls go through
 * the nullable googleMap and are skipped when it is null.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.Manifest
import android.app.Activity
import android.content.IntentSender
import android.location.Location
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import cache.MapCache
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapCallbacks(
    val fragment: MapFragment,
    val kind: Int,
) : OnCompleteListener<Location>,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnMarkerClickListener,
    ActivityResultCallback<Any?>,
    OnFailureListener {

    override fun onComplete(task: Task<Location>) {
        val f = fragment
        // A failed task and a null location both fall to the else branch, so the bounds callback
        // is still invoked, with null.
        val loc = if (task.isSuccessful) task.result as Location? else null
        if (loc != null) {
            // The plane and marker caches are emptied together with the map, so they hold nothing
            // the cleared map no longer draws.
            MapCache.getPlaneList().clear()
            MapCache.getMarkers().clear()
            f.googleMap?.clear()
            f.googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(loc.latitude, loc.longitude),
                    4.0f
                )
            )
            // The location is stored on the companion before the my-location layer is enabled.
            MapFragment.currentLatLng = LatLng(loc.latitude, loc.longitude)
            f.enableMyLocation()
            val bounds = f.googleMap?.projection?.visibleRegion?.latLngBounds
            // Bounds are read after moveCamera, so they describe the zoom-4 view around the user.
            // A null projection reports null, the same as the failure branch.
            if (bounds != null) AppConfig.boundsCallback.invoke(bounds) else AppConfig.boundsCallback.invoke(null)
        } else {
            AppConfig.boundsCallback.invoke(null)
        }
    }

    override fun onCameraIdle() {
        val f = fragment
        // Without a map or camera position, nothing is updated.
        val cameraPosition = f.googleMap?.cameraPosition ?: return
        f.visibleBounds = f.googleMap?.projection?.visibleRegion?.latLngBounds
        // The bounds, the companion's last position and the zoom string (a zoom of 7.5f becomes
        // "7.5") are all stored before startPlanesJob(false) is called. Marker visibility is then
        // worked out on the IO dispatcher.
        MapFragment.lastCameraPosition = cameraPosition
        f.mapModel.zoom = "${cameraPosition.zoom}"
        f.startPlanesJob(false)
        f.lifecycleScope.launch(Dispatchers.IO) { markerVisibilityCoroutine(cameraPosition, f) }
    }

    override fun onMapClick(latLng: LatLng) {
        val f = fragment
        try {
            // The selected flight is cleared before the icon refresh is launched on the main
            // thread. Then whichever of the flight panel and details card is visible is hidden.
            // Exceptions thrown here are swallowed.
            AppConfig.selectedFlight = null
            f.lifecycleScope.launch(Dispatchers.Main) { MarkerIconUpdater(f).update() }

            if (f.binding.flightPanel.visibility == View.VISIBLE) f.showFlightPanel(false)
            if (f.binding.detailsCard.visibility == View.VISIBLE) f.showDetailsCard(false)
        } catch (e: Exception) {
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        val f = fragment
        return try {
            // Markers are told apart by their snippet. Airport markers open airport details for
            // the tag's string. The user's own marker is ignored. Any other marker starts the
            // click coroutine, but only while no earlier marker click is in progress.
            when (marker.snippet) {
                "airport" -> {
                    f.showDetailsCard(false)
                    f.showAirportDetails(marker.tag.toString())
                }

                "you" -> {
                    // no action for the user's own marker
                }

                else -> {
                    if (!f.markerClickInProgress) {
                        f.lifecycleScope.launch(Dispatchers.Main, block = MarkerClickCoroutine(f, marker, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            // Returning true on every path, including after an exception, consumes the click, so
            // the map skips its default camera move and info window.
            true
        } catch (e: Exception) {
            true
        }
    }

    override fun onFailure(exception: Exception) {
        val f = fragment
        // Only resolvable settings failures are acted on. The resolution's IntentSender is
        // launched through locationSettingsLauncher. Other exceptions and a failed send are
        // ignored.
        if (exception is ResolvableApiException) {
            try {
                f.locationSettingsLauncher.launch(
                    IntentSenderRequest.Builder(exception.resolution.intentSender).build()
                )
            } catch (e: IntentSender.SendIntentException) {
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val f = fragment
        when (kind) {
            // Kind 4 expects a Boolean permission result, and any other kind expects an
            // ActivityResult. The instance must be registered with the matching contract, or the
            // cast throws.
            4 -> {
                val isPermission = result as Boolean
                if (isPermission) {
                    // If permission is granted but location services are off, a high-accuracy
                    // settings check runs. Its failure goes to a new kind-5 instance, whose
                    // onFailure offers the resolution.
                    if (!MapFragment.isLocationEnabled(f.requireContext())) {
                        val client = LocationServices.getSettingsClient(f.requireContext())
                        client.checkLocationSettings(
                            LocationSettingsRequest.Builder()
                                .addLocationRequest(
                                    LocationRequest.create()
                                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                )
                                .build()
                        ).addOnFailureListener(MapCallbacks(f, 5))
                    } else {
                        // With location already on, bounds are reported only when they are known,
                        // unlike onComplete, which also reports null. The camera then moves to the
                        // current location.
                        val bounds = f.googleMap?.projection?.visibleRegion?.latLngBounds
                        if (bounds != null) AppConfig.boundsCallback.invoke(bounds)
                        f.moveToCurrentLocation()
                    }
                } else if (!f.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    MaterialAlertDialogBuilder(f.requireContext())
                        .setTitle(f.getString(R.string.location_permission_title))
                        .setMessage(f.getString(R.string.location_permission_message))
                        .setPositiveButton("Allow", DialogClickListener(f, 0))
                        .setNegativeButton("Dismiss", null)
                        .create().show()
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                // On RESULT_OK, the last location is requested only if the activity is attached
                // and the network is up. A detached activity does nothing, and no network shows a
                // toast.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    f.activity?.let {
                        if (it.isNetworkAvailable()) {
                            f.requestLastLocation(it)
                        } else {
                            showToast(f, f.getString(R.string.no_internet_toast))
                        }
                    }
                } else {
                    showToast(f, f.getString(R.string.location_not_enabled))
                }
            }
        }
    }
}
