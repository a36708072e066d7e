/*
 * An immutable flight position record with a map-ready location.
 */
package app.model

import com.google.android.gms.maps.model.LatLng

/** A flight around the AR screen's user: position, flight id, call sign and aircraft type. */
data class FlightRecord(
    val latitude: Double,
    val longitude: Double,
    val id: String,
    val callSign: String,
    val model: String
) {
    /**
     * A new LatLng is built from the stored coordinates on every read.
     */
    val location get() = LatLng(latitude, longitude)
}
