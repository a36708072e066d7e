/*
 * Nearby-flights pipeline for NearbyFragment. nearbyZoomTask turns a radius into a square of map
 * bounds and hands it on, and flightButtonPressJob fetches the flights inside mapModel's bounds
 * into flightList. Both finish by moving to Main for the UI step. flightList is cleared before it
 * is refilled, so old and new rows never mix.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.flight.FlightModel
import com.gardarel.flightdetector.models.flight.TopFlightModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the live flights inside fragment.mapModel.bounds into the nearby flight list, one
 * TopFlightModel (flight id, positional row) per flight, then settles the screen on Main. A failed
 * request leaves the list empty.
 */
suspend fun flightButtonPressJob(fragment: NearbyFragment) {
    try {
        // Uses only the first element of data and expects a map from flight id to row; a null body
        // or empty data gives null and so an empty list.
        val rows = fragment.flightViewModel.fetchNearbyPlanes(fragment.mapModel).body()?.data?.firstOrNull() as Map<*, *>?
        fragment.flightList.clear()
        // Destructures each entry, and the key becomes the TopFlightModel id through toString.
        rows?.forEach { (fid, row) ->
            fragment.flightList.add(TopFlightModel(fid.toString(), row as ArrayList<FlightModel>))
        }
    } catch (e: Throwable) {
        // Any failure, network or cast, also leaves the list empty rather than stale.
        fragment.flightList.clear()
    }
    // Runs on Main whether the load worked or failed, so the screen always settles.
    withContext(Dispatchers.Main) { FlightListUiUpdater(fragment).update() }
}

/**
 * Keeps the zoom for the chosen radius and hands the square around the user's position (radius in
 * metres) to the flights callback, which loads the flights inside it.
 */
suspend fun nearbyZoomTask(fragment: NearbyFragment, zoom: Float, radiusMeters: Int) {
    // Zoom is kept as text in the request model, so 11.5f becomes 11.5.
    fragment.mapModel.zoom = zoom.toString()
    val center = MapFragment.currentLatLng
    // One degree of latitude is about 111 km; longitude degrees shrink with the latitude.
    val dLat = radiusMeters / 111_000.0
    // Example: a radius of 10,000 m gives dLat 0.090 degrees; at latitude 60 the cosine is 0.5, so
    // dLng is 0.180. The 0.01 floor keeps dLng finite near the poles, capping it at 100 times
    // dLat.
    val dLng = dLat / Math.max(Math.cos(Math.toRadians(center.latitude)), 0.01)
    // South-west corner first, then north-east, as LatLngBounds expects; a negative radius would
    // swap them and be rejected.
    val bounds = LatLngBounds(LatLng(center.latitude - dLat, center.longitude - dLng), LatLng(center.latitude + dLat, center.longitude + dLng))
    // The bounds go to NearbyInterstitialHandler of kind 3 on Main, after the zoom is already
    // stored.
    withContext(Dispatchers.Main) { NearbyInterstitialHandler(fragment, 3).invoke(bounds) }
}
