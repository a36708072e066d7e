/*
 * Pairs nullable status and message with a required, non-null SimpleFlight payload.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight

@Keep
data class SimpleFlightDetail(
    val status: String?,
    val message: String?,
    val data: SimpleFlight
)
