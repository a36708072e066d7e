/*
 * Pairs altitude and speed as integers in one immutable value.
 */
package com.gardarel.flightdetector.models.route

import androidx.annotation.Keep

@Keep
data class SpeedAltModel(
    val altitude: Int,
    val speed: Int
)
