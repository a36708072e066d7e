/*
 * Holds one flight's name, position, timestamp, heading, route cities, airline code, times and
 * image as a single data-class record.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep

@Keep
data class FlightModel(
    val flightName: String,
    val latitude: Double,
    val longitude: Double,
    val timeStamp: Long,
    val altitude: Any,
    val planeName: String,
    val speed: Any,
    val angle: Double,
    val s9: Any,
    val s10: Any,
    val departureCity: String,
    val arrivalCity: String,
    val airlineICAO: String,
    val s14: Any,
    var s15: String,
    val s16: Any,
    val s17: Any,
    val s18: Any,
    val s19: Any,
    val departed: String,
    val s21: Any,
    val arrivalTime: String,
    val img: String,
    val departureTime: String,
    val s25: Any,
    val s26: Any,
    val arrivingIn: String,
    val s28: String
)
