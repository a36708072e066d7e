package com.gardarel.flightdetector.ui

/** The live-flights socket listener under the name MapFragment uses. */
typealias FlightSocketListener = NearbyPlanesSocketHandler
