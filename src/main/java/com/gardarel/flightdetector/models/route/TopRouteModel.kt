/*
 * Maps string keys to lists of RouteModel points, typed with Gson's LinkedTreeMap.
 */
package com.gardarel.flightdetector.models.route

import androidx.annotation.Keep
import com.google.gson.internal.LinkedTreeMap

@Keep
data class TopRouteModel (
    val pos: LinkedTreeMap<String, ArrayList<RouteModel>>
)
