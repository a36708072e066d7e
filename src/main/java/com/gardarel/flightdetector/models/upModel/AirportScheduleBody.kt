/*
 * Holds an airport code, a Long max_value and a key string together.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class AirportScheduleBody(
    val airport_code: String,
    val max_value: Long,
    val key: String
)
