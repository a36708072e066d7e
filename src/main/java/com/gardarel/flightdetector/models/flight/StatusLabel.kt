/*
 * Holds three strings, bg, label and text, as one immutable value with generated equality.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep

@Keep
data class StatusLabel(
    val bg: String,
    val label: String,
    val text: String
)
