/*
 * Moves an existing aircraft marker or creates a new one. Markers are looked up by title among
 * FlightRepository's map points. A match becomes the map's lastMarker, gets an icon from the
 * detail fetch for the ICAO code, is passed with the new position and a GeoInterpolator, and is
 * then rotated. With no match, a new marker is added from all the given values.
 */
package app.flight.coroutines

import app.common.GeoInterpolator
import app.helpers.FlightRepository
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.LatLng

suspend fun MarkerUpdater2(
    markerTitle: String,
    map: MapFragment,
    icao: String,
    latitude: Double,
    longitude: Double,
    rotation: String,
    status: String,
    speed: String,
    altitude: Double,
    alpha: Double
) {
    // Only the first marker with a matching title is updated, so any duplicates after it are left
    // as they are.
    val existingMarker = FlightRepository.getMapPoints().firstOrNull { it.title.toString() == markerTitle }
    if (existingMarker != null) {
        map.lastMarker = existingMarker
        val flightDetail = map.fetchFlightDetail(icao)
        existingMarker.setIcon(flightDetail)
        com.bumptech.glide.c_2.a(existingMarker, LatLng(latitude, longitude), GeoInterpolator())
        // An empty or zero rotation leaves the marker unrotated
        MapFragment.rotateMarker(
            map,
            existingMarker,
            if (rotation.length > 0 && rotation.toDouble().toFloat() != 0.0f) rotation.toDouble().toFloat() else 0.0f
        )
    } else {
        // The new marker receives the raw rotation string, unparsed, along with status, speed,
        // altitude and alpha.
        MapFragment.addAircraftMarker(
            map,
            latitude,
            longitude,
            rotation,
            markerTitle,
            icao,
            status,
            speed,
            altitude,
            alpha
        )
    }
}
