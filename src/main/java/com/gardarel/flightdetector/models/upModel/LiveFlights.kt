/*
 * Holds a response's status, message and untyped list payload.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class LiveFlights (
    val status: String?,
    val message : String?,
    val data: ArrayList<Any>?
)
