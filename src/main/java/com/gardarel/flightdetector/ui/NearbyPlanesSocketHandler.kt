package com.gardarel.flightdetector.ui

import app.flight.coroutines.FlightDataLoader
import app.flight.coroutines.updateMapMarkers
import com.gardarel.flightdetector.models.upModel.NearbyPlanesBody
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Pushes the fragment's current map filters over the socket each time it opens, and hands every
 * live-flights message to FlightDataLoader.
 */
class NearbyPlanesSocketHandler(val mapFragment: MapFragment): WebSocketListener() {
    override fun onOpen(session: WebSocket, state: Response) {
        // Redraws the cached planes on the IO dispatcher
        CoroutineScope(Dispatchers.IO).launch { mapFragment.updateMapMarkers() }
        // Filter values are read when this line runs, while the coroutine launched above may still
        // be running, so they need not reflect anything it changes.
        val currentUserInputState: NearbyPlanesBody = NearbyPlanesBody(
            aircraft = mapFragment.mapModel.aircraft,
            airport = mapFragment.mapModel.airport,
            zoom = mapFragment.mapModel.zoom,
            route = mapFragment.mapModel.route,
            mapFragment.mapModel.bounds,
            diverted = mapFragment.mapModel.diverted,
            country = mapFragment.mapModel.country,
            airline = mapFragment.mapModel.airline,
            ground = mapFragment.mapModel.ground,
            durationFrom = mapFragment.mapModel.durationFrom,
            durationTo = mapFragment.mapModel.durationTo,
            distanceFrom = mapFragment.mapModel.distanceFrom,
            distanceTo = mapFragment.mapModel.distanceTo,
            onair = mapFragment.mapModel.onAir
        )
        session.send(
            Gson().toJson(currentUserInputState)
        )
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        CoroutineScope(Dispatchers.IO).launch { FlightDataLoader(text, mapFragment).execute() }
    }

    /** A failed socket clears the flag openWebSocket set before connecting, so the map's timer polls the live flights instead. */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        MapFragment.isSocketConnected = false
    }

}
