/*
 * Holds seat-map data as strings, including isWideBody, which is text and not a Boolean.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep

@Keep
data class Seatmaps(
    val isWideBody: String,
    val link: String,
    val seatsConf: String
)
