/*
 * Wraps one required query string, q, for an advance search request.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep

@Keep
data class AdvanceSearchBody(
    val q: String
)
