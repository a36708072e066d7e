/*
 * Holds the three strings ph, phu and th as one immutable value.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep

@Keep
data class Ph(
    val ph: String,
    val phu: String,
    val th: String
)
