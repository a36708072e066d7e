/*
 * Pairs a Long maxdeps with a FlightDetail list that may be null.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep

@Keep
data class RecentFlightModel(
    val maxdeps: Long,
    val list: ArrayList<FlightDetail>?
)
