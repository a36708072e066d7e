/*
 * Holds one required fid string for a live flight request.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class LiveFlightBody(
    val fid: String
)
