/*
 * Wraps a single mutable ArrayList of FlightDetail entries.
 */
package com.gardarel.flightdetector.models.airport

import androidx.annotation.Keep

import com.gardarel.flightdetector.models.flight.FlightDetail

import java.util.ArrayList

@Keep
data class AirportScheduleModel(
    val list: ArrayList<FlightDetail>,
)
