/*
 * Pairs a flight id string with a mutable list of FlightModel entries.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep

@Keep
data class TopFlightModel(
    val flightId: String,
    val flightDetail : ArrayList<FlightModel>
)
