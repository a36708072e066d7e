/*
 * Holds three required strings that Gson fills from the JSON keys ph, phu and th.
 */
package com.gardarel.flightdetector.models.test

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Ph(
    @SerializedName("ph")
    val ph: String,
    @SerializedName("phu")
    val phu: String,
    @SerializedName("th")
    val th: String
)
