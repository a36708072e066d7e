/*
 * Has the same three string fields as Ph but is a separate type.
 */
package com.gardarel.flightdetector.models.flight

import androidx.annotation.Keep

@Keep
data class Phs(
    val ph: String,
    val phu: String,
    val th: String
)
