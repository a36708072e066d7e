/*
 * Wraps a response whose status, message and FlightDetail list may each be null.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

import com.gardarel.flightdetector.models.flight.FlightDetail

import java.util.ArrayList

@Keep
data class RouteDurationUpModel(
    val status: String?,
    val message: String?,
    val data: ArrayList<FlightDetail>?
)
