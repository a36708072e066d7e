/*
 * Pairs an airline code with a max_deps count held as a Long.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class AirlineScheduleBody(
    val airline_code: String,
    val max_deps: Long
)
