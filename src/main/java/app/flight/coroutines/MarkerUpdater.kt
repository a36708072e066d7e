/*
 * Keeps one map marker per flight. A marker whose title matches the flight name is animated to the
 * new position and rotated again; if there is none, the fragment builds a new marker from the full
 * flight data.
 */
package app.flight.coroutines

import app.map.MarkerAnimator
import cache.MapCache
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.LatLng
import geo.GeoInterpolator

suspend fun updateMarker(
    flightN: String,
    changedPositionLatitude: Double,
    changedPositionLongitude: Double,
    mapFragment: MapFragment,
    altitude1: Any,
    destCode: String,
    iaco2: String,
    callsign: String,
    airspeed: Double,
    metres: Double
) {
    // Markers are matched by title text, so when titles repeat, the first match is used.
    val marker = MapCache.getMarkers().firstOrNull { it.title.toString() == flightN }
    if (marker != null) {
        val end = LatLng(changedPositionLatitude, changedPositionLongitude)
        MarkerAnimator.moveMarker(marker, end, GeoInterpolator(), 0)
        // Rotation is altitude1 as a float, or 0 when it is empty text or zero.
        mapFragment.updateMarkerRotation(
            marker,
            if (altitude1.toString().isNotEmpty() && (altitude1 as Double).toFloat() != 0f) altitude1.toFloat() else 0F
        )
    } else {
        mapFragment.addFlightMarker(
            changedPositionLatitude,
            changedPositionLongitude,
            altitude1,
            flightN,
            destCode,
            iaco2,
            callsign,
            airspeed,
            metres
        )
    }
}
