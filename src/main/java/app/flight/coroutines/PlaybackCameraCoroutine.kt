/*
 * After a 300 ms wait, sets the fragment's fused location client and then either resumes a saved
 * camera position or restarts tracking for the visible map area. The check for an enabled GPS or
 * network provider and granted fine-location permission changes only the exit: when either is
 * missing the same steps run and the coroutine returns at once, otherwise a restartTracking call
 * is followed by a further 100 ms delay.
 */
package app.flight.coroutines

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import kotlinx.coroutines.delay

suspend fun playbackCameraCoroutine(fragment: PlaybackFragment, activity: FragmentActivity) {
        delay(300L)
        fragment.locationClient = LocationServices.getFusedLocationProviderClient(activity)
        val locationManager = activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabledOrNetworkEnabled =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so any other value counts as
        // denied.
        if (!isGpsEnabledOrNetworkEnabled || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            val cameraPosition = fragment.cameraPosition
            if (cameraPosition == null) {
                val latLngBounds = fragment.map?.projection?.visibleRegion?.latLngBounds
                if (latLngBounds != null) {
                    val mapModel = fragment.mapModel
                    val northEast = latLngBounds.northeast
                    // Bounds are stored northeast first, then southwest: northeast 10.5,20.0 and
                    // southwest 9.0,18.5 give "10.5,20.0,9.0,18.5".
                    mapModel.bounds = "${northEast.latitude},${northEast.longitude},${latLngBounds.southwest.latitude},${latLngBounds.southwest.longitude}"
                    fragment.bounds = latLngBounds
                }
                // restartTracking still runs when the map or its projection is null, just without
                // updated bounds.
                fragment.restartTracking(true)
                return
            } else {
                // A saved position resets progress to 0 before the camera animates there; a null
                // map skips the animation.
                fragment.progress = 0
                fragment.map?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        cameraPosition
                    )
                )
                return
            }
        }
        val cameraPosition = fragment.cameraPosition
        if (cameraPosition == null) {
            val latLngBounds = fragment.map?.projection?.visibleRegion?.latLngBounds
            if (latLngBounds != null) {
                val mapModel = fragment.mapModel
                val northEast = latLngBounds.northeast
                mapModel.bounds = "${northEast.latitude},${northEast.longitude},${latLngBounds.southwest.latitude},${latLngBounds.southwest.longitude}"
                fragment.bounds = latLngBounds
            }
            fragment.restartTracking(true)
            delay(100L)
        } else {
            fragment.progress = 0
            fragment.map?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPosition
                )
            )
        }
    }
