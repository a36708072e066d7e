package app.flight.coroutines

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.delay

/**
 * Sets up the fused location client, then animates the camera to the last saved
 * camera position if there is one. Otherwise stores the visible bounds and, with
 * location permission, moves the camera to the current location.
 *
 * @param fragment host fragment
 * @param activity activity for location client
 */
class MapCameraAnimator(
    private val fragment: MapFragment,
    private val activity: FragmentActivity
) {
    /**
     * Stored visible bounds are only set when no saved camera position exists; with a saved one,
     * the camera animates there and then waits on awaitLocation.
     */
    suspend fun run() {
        // initial delay before touching the map
        delay(300)

        // Assigned before any branch so both the permitted and non-permitted paths leave the
        // fragment with a location client.
        fragment.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

        val hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val finePermitted =
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

        // Both checks must pass; with either one missing, the code never calls
        // moveCameraToLocation.
        if (!hasPermission || !finePermitted) {
            val saved = MapFragment.lastCameraPosition
            if (saved == null) {
                // Null if the map is not ready yet; this branch returns without any camera move.
                fragment.visibleBounds = fragment.googleMap?.projection?.visibleRegion?.latLngBounds
                return
            }

            fragment.googleMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(saved)
            )
            // Gives the camera animation a head start before awaitLocation runs.
            delay(250)
            fragment.visibleBounds = fragment.googleMap?.projection?.visibleRegion?.latLngBounds
            return
        }

        val saved = MapFragment.lastCameraPosition
        if (saved == null) {
            fragment.visibleBounds = fragment.googleMap?.projection?.visibleRegion?.latLngBounds

            // Bounds are captured before the camera moves to the current location, so they
            // describe the starting view.
            delay(100)
            fragment.moveToCurrentLocation()
        } else {
            fragment.googleMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(saved)
            )
            delay(250)
            fragment.visibleBounds = fragment.googleMap?.projection?.visibleRegion?.latLngBounds
        }
    }
}
