/*
 * Has the same three string fields as StatusLabel, declared as a separate type in this package.
 */
package com.gardarel.flightdetector.models.simpleFlightModel

import androidx.annotation.Keep

@Keep
data class StatusLabelX(
    val bg: String,
    val label: String,
    val text: String
)
