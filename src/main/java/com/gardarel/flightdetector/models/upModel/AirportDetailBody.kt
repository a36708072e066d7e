/*
 * Holds the single airport_code used to ask for an airport's details.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class AirportDetailBody(
    val airport_code: String
)
