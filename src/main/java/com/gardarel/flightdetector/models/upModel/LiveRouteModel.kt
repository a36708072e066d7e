/*
 * Holds a response's status, message and string-keyed map payload.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

import com.google.gson.internal.LinkedTreeMap

@Keep
data class LiveRouteModel(
    val status: String?,
    val message: String?,
    val data : LinkedTreeMap<String,Any>
)
