/*
 * Carries flight details together with the boolean flags hasEarlier and hasLater.
 */
package com.gardarel.flightdetector.models.airport

import androidx.annotation.Keep

import com.gardarel.flightdetector.models.flight.FlightDetail

import java.util.ArrayList

@Keep
data class AirportsFromToSearchModel(
    val hasEarlier: Boolean,
    val hasLater: Boolean,
    val list: ArrayList<FlightDetail>?,
)
