/*
 * Pairs an airport code with a Long timestamp for one weather request.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class AirportWeatherBody(
    val airport_code: String,
    val timestamp: Long
)
