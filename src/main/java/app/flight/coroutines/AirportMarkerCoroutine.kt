/*
 * Places one airport on the Google map. run() parses the item's latitude and longitude and builds
 * MarkerOptions with the airport name and the icon held in the fragment's iconCache. It then adds
 * the marker to mapFragment.googleMap, tags the new marker with the ICAO code and the snippet
 * "airport", and appends it to the list from MapCache.getMarkers().
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.db.cache.AirlineItem
import cache.MapCache

class AirportMarkerCoroutine(
    val mapFragment: MapFragment,
    val airport: AirlineItem
) {


    suspend fun run() {
        val parseDouble: Double = airport.latitude.toDouble()
        val parse: Double = airport.longitude.toDouble()

        val markerOptions: MarkerOptions = MarkerOptions()
            .position(LatLng(parseDouble, parse))
        val options: String = airport.name

        markerOptions.title(options)

        // The cast throws if iconCache holds null or a value of another type, and it does so
        // before any marker is added.
        val popupValueMin: BitmapDescriptor = mapFragment.iconCache.value as BitmapDescriptor

        markerOptions.icon(popupValueMin)

        val builtMaxText: GoogleMap? = mapFragment.googleMap
        val operationsCard: Marker? = builtMaxText?.addMarker(markerOptions)
        // When googleMap is null, addMarker is never called, so nothing is tagged or cached.
        if (operationsCard != null) {
            operationsCard.tag = airport.icaoCode

            operationsCard.snippet = "airport"

            operationsCard.title = options

            operationsCard.isFlat = true

            val detailsFragmentMax: ArrayList<Marker> = MapCache.getMarkers()
            detailsFragmentMax.add(operationsCard)
        }
    }
}
