package com.gardarel.flightdetector.ui

import com.gardarel.flightdetector.models.upModel.NearbyPlanesBody
import com.google.gson.Gson
import connection.SocketConnection
import coroutines.AppDispatchers
import coroutines.CoroutineBuilders
import dispatchers.DispatcherHolder
import socket.SocketHandlerBase
import tasks.NearbyPlanesCoroutine
import transport.AirlineUiState
import transport.SocketSession

/**
 * Pushes the fragment's current map filters over the socket each time the base handler asks for
 * nearby planes.
 */
class NearbyPlanesSocketHandler(val mapFragment: MapFragment): SocketHandlerBase() {
    /**
     * The session must be a SocketConnection; any other session type makes the cast throw
     * ClassCastException.
     */
    override fun sendNearbyPlanes(session: SocketSession, state: AirlineUiState) {
        AppDispatchers.provider
        // Runs the fragment's coroutine on the holder's dispatcher
        CoroutineBuilders.launch(CoroutineBuilders.scope(DispatcherHolder.dispatcher), null, NearbyPlanesCoroutine(mapFragment, null), 3)
        // Filter values are read when this line runs, while the coroutine launched above may still
        // be running, so they need not reflect anything it changes.
        val currentUserInputState: NearbyPlanesBody = NearbyPlanesBody(
            aircraft = mapFragment.mapState.aircraft,
            airport = mapFragment.mapState.airport,
            zoom = mapFragment.mapState.zoom,
            route = mapFragment.mapState.route,
            "",
            diverted = mapFragment.mapState.diverted,
            country = mapFragment.mapState.country,
            airline = mapFragment.mapState.airline,
            ground = mapFragment.mapState.ground,
            durationFrom = mapFragment.mapState.durationFrom,
            durationTo = mapFragment.mapState.durationTo,
            distanceFrom = mapFragment.mapState.distanceFrom,
            distanceTo = mapFragment.mapState.distanceTo,
            onAir = mapFragment.mapState.onAir
        )
        (session as SocketConnection).send(
            Gson().toJson(currentUserInputState)
        )
    }

}
