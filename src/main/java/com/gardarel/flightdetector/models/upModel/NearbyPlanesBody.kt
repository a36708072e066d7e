/*
 * Holds the parameters of a nearby-planes request as one immutable value: the caller supplies the
 * filter fields, and the rest take fixed defaults. The t field is filled with the current epoch
 * milliseconds when each instance is built, so two bodies built at different moments differ even
 * with equal filters.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, so any code that
 * reads the fields by name still finds them.
 */
@Keep
data class NearbyPlanesBody(
    val aircraft: String,
    val airport: String,
    val zoom: String,
    val route: String,
    val bounds: String,
    val diverted: Boolean,
    val ground: Boolean,
    val onair: Boolean,
    val airline: String,
    val country: String,
    val durationFrom: String,
    val durationTo: String,
    val distanceFrom: String,
    val distanceTo: String,
    val t: String = System.currentTimeMillis().toString(),
    val timestamp: String = "",
    val fn: String = "",
    val far: String = "",
    val fms: String = "",
    val flightid: String = "",
    val designator: String = "iata",
    val showLastTrails: Boolean = true,
    val tz: String = "local",
    val vehicles: Boolean = true,
    val ff: Boolean = false,
    val os: String = "web",
    val adsb: Boolean = true,
    val adsbsat: Boolean = true,
    val asdi: Boolean = true,
    val ocea: Boolean = true,
    val mlat: Boolean = true,
    val sate: Boolean = true,
    val uat: Boolean = true,
    val hfdl: Boolean = true,
    val esti: Boolean = true,
    val asdex: Boolean = true,
    val flarm: Boolean = true,
    val aust: Boolean = true,
    val station: String = "",
    val squawk: String = ""

)
