/*
 * One route point: latitude and longitude as doubles, while altitude, speed and model stay
 * strings.
 */
package com.gardarel.flightdetector.models.route

import androidx.annotation.Keep

@Keep
data class RouteModel (
    val latitude: Double,
    val longitude: Double,
    val altitude: String,
    val speed: String,
    val model: String
)
