/*
 * Pairs a non-null AirportDetail in data with status and message strings that may be null.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep
import com.gardarel.flightdetector.models.airport.AirportDetail

@Keep
data class AirportDetailUpModel(
    val status: String?,
    val message: String?,
    val data: AirportDetail
)
