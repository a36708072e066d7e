/*
 * Wraps a non-null FlightDetail in data, with status and message strings that may be null.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep
import com.gardarel.flightdetector.models.flight.FlightDetail

@Keep
data class LiveFlightDetail(
    val status: String?,
    val message: String?,
    val data: FlightDetail
)
