/*
 * Feeds the AR flight screen. It turns live-flight rows into FlightRecords, builds the blocks the
 * screen's loaders launch, and draws the nearby flights as map markers and camera labels. The
 * MapModel extensions let the bounds job set text fields by call.
 */
package app.flight.coroutines

import app.model.FlightRecord
import com.gardarel.flightdetector.models.MapModel
import com.gardarel.flightdetector.ui.FlightArActivity
import kotlinx.coroutines.CoroutineScope

/** One /api/live_flights row (id -> [[0] call sign, lat, lon, ..., [12] aircraft type]) into the AR screen's flights. */
fun ArFlightEntryHandler(entry: Map.Entry<*, *>, activity: FlightArActivity): suspend CoroutineScope.() -> Unit = {
    val row = entry.value as List<*>
    activity.flights.add(FlightRecord(row[1] as Double, row[2] as Double, entry.key.toString(), row[0].toString(), row[12].toString()))
}

/** FragmentBackCallback2 kind 3: after the interstitial the AR screen is left, as its own back press does. */
fun ArAction(activity: FlightArActivity, kind: Int): () -> Unit = { activity.finish() }

/** ArRefreshCoroutine as the block FlightArLoader hands to withContext. */
@Suppress("UNCHECKED_CAST")
fun ArRefreshCoroutine(activity: FlightArActivity): suspend CoroutineScope.() -> Unit =
    ArRefreshCoroutine(activity, null) as suspend CoroutineScope.() -> Unit

/** loadNearbyFlights' last step: a marker on the AR map and a label over the camera for each flight within the radius. */
class FlightArRefresher(private val activity: FlightArActivity) {
    suspend operator fun invoke() {
        // filterIsInstance drops anything in nearbyFlights that is not a FlightRecord, so markers
        // and labels come from the same list.
        val flights = activity.nearbyFlights.filterIsInstance<FlightRecord>()
        flights.forEach {
            // One marker per record; an empty list adds none and still hands the overlay an empty
            // list.
            activity.addFlightMarker(it.latitude, it.longitude, "", it.callSign, it.model)
        }
        // With no overlay view, the safe call skips the labels, though the markers are already
        // placed.
        activity.overlayView?.showFlights(flights, activity.currentLocation)
    }
}

// UpdateMapBoundsJob's setter calls on the request model.
fun MapModel.setBounds(value: String) { bounds = value }
/**
 * Takes text like bounds does; nearbyZoomTask passes zoom.toString(), so 12.0f arrives as 12.0.
 */
fun MapModel.setZoom(value: String) { zoom = value }
