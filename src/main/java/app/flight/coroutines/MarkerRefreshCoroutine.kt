/*
 * Moves the map's selection to one tracked plane. It hides the details card, clears the stored
 * flight detail and both polylines, and resets the old marker's icon from its tag. It then adds a
 * marker, opens details and zooms the camera to level 11. runCatching swallows any exception, so a
 * failing step skips the rest without reporting it.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.BitmapDescriptor

suspend fun markerRefreshCoroutine(
    mapFragment: MapFragment,
    track: MarkerModel
) {
    runCatching {
        with(mapFragment) {
            showDetailsCard(false)
            loadBannerAd()
            isFlightSelected = true
            AppConfig.flightDetail = null
            routePolyline?.remove()
            trailPolyline?.remove()
            selectedMarker?.let {
                // The cast throws if the loaded icon is not a BitmapDescriptor, which ends the
                // whole refresh silently.
                it.setIcon(loadPlaneIcon("${it.tag}") as BitmapDescriptor)
            }
            val flightLatLng = LatLng(track.lat, track.long)
            addSelectedPlaneMarker(
                flightLatLng.latitude, flightLatLng.longitude, 0,
                track.key, track.planeName, "", "", 0.0, 0.0
            )
            openDetails(track.key)
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        flightLatLng.latitude, flightLatLng.longitude
                    ), 11f
                )
            )
            FlightArActivity.lastSelection = null
        }
    }
}
