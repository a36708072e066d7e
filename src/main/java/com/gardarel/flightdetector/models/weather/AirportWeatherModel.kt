/*
 * Holds an airport weather reading: category, icon string and whole-number temperature.
 */
package com.gardarel.flightdetector.models.weather

import androidx.annotation.Keep

@Keep
data class AirportWeatherModel(
    val cat: String,
    val icon: String,
    val temp: Int
)
