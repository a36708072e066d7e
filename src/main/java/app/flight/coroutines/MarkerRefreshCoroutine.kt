package app.flight.coroutines

import app.flightmap.AppConfig
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import model.FlightRecord

suspend fun markerRefreshCoroutine(
    mapFragment: MapFragment,
    track: FlightRecord
) {
    // Any exception in these steps is swallowed, so a failure midway leaves earlier map changes
    // applied.
    runCatching {
        with(mapFragment) {
            animatePanel(false)
            showAdBanner()
            isDetailShown = true
            AppConfig.flightDetail = null
            routeLine?.remove()
            trailLine?.remove()
            // The previously selected marker gets its icon rebuilt from its tag.
            lastMarker?.let {
                it.setIcon(fetchTrackedFlight("${it.tag}"))
            }
            val flightLatLng = track.location
            addAircraftMarker(
                flightLatLng.latitude, flightLatLng.longitude, 0,
                track.flightId, track.callSign, "", "", 0.0, 0.0
            )
            loadFlight(track.flightId)
            // map may be null, in which case the camera stays put; zoom 11 centres on the track.
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        flightLatLng.latitude, flightLatLng.longitude
                    ), 11f
                )
            )
            FlightArActivity.instance = null
        }
    }
}
