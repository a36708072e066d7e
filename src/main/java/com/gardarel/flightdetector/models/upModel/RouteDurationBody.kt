/*
 * Holds an origin-to-destination request; first, reverse and show_has_more default to 50, 0 and
 * true.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class RouteDurationBody(
    val origin: String,
    val destination: String,
    val mindeps: String,
    val maxdeps: String,
    val first: Int = 50,
    val reverse: Int = 0,
    val show_has_more: Boolean = true
)
