/*
 * Adds one airport marker to the PlaybackFragment map, using MainActivity's airport icon, and
 * records the marker in the fragment's marker list so it can be tracked later.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import model.AirlineItem

suspend fun addAirportMarkerJob(fragment: PlaybackFragment, airport: AirlineItem) {
    val latitude = airport.latitude.toDouble()
    val longitude = airport.longitude.toDouble()
    val title = airport.name
    val iata = airport.iata
    try {
        val markerOptions = MarkerOptions()
            .position(LatLng(latitude, longitude))
            .title(title)
            .icon((fragment.requireActivity() as com.gardarel.flightdetector.activities.MainActivity).iconAirport)

        // A null map skips the marker. Exceptions while building or adding it, such as a failed
        // activity cast, are swallowed. A latitude or longitude string that does not parse throws
        // before the try.
        val marker = fragment.map?.addMarker(markerOptions)
        marker?.apply {
            tag = iata
            snippet = "airport"
            this.title = title
            isFlat = true

            fragment.markerList.add(this)
        }


    } catch (e: Exception) {
        // a marker that cannot be added is skipped
    }
}
