/*
 * Gson fills these three strings from matching JSON keys, and isWideBody stays as text rather than
 * a Boolean.
 */
package com.gardarel.flightdetector.models.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Seatmaps(
    @SerializedName("isWideBody")
    val isWideBody: String,
    @SerializedName("link")
    val link: String,
    @SerializedName("seatsConf")
    val seatsConf: String
)
