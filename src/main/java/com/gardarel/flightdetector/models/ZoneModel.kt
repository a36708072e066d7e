/*
 * Holds a time zone's identifier, name, status and two numeric offsets.
 */
package com.gardarel.flightdetector.models

data class ZoneModel(
    val dstOffset: Double,
    val rawOffset: Double,
    val status: String,
    val timeZoneId: String,
    val timeZoneName: String,
)
