/*
 * Mutable map request settings. Strings default to empty, ground and onAir default to true, and t
 * holds the creation time in milliseconds.
 */
package com.gardarel.flightdetector.models

import androidx.annotation.Keep

@Keep
data class MapModel(
    var aircraft: String = "",
    var airport: String = "",
    var zoom: String = "",
    var flightId: String = "",
    var route: String = "",
    var bounds: String = "",
    var diverted: Boolean = false,
    var ground: Boolean = true,
    var onAir: Boolean = true,
    var airline: String = "",
    var country: String = "",
    var durationFrom: String = "",
    var durationTo: String = "",
    var distanceFrom: String = "",
    var distanceTo: String = "",
    var t: String = System.currentTimeMillis().toString()
)
