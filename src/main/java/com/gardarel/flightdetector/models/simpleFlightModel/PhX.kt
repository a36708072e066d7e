/*
 * Groups three string fields, ph, phu and th, into one immutable value.
 */
package com.gardarel.flightdetector.models.simpleFlightModel

import androidx.annotation.Keep

@Keep
data class PhX(
    val ph: String,
    val phu: String,
    val th: String
)
