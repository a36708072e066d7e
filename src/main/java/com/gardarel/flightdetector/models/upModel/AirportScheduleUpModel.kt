/*
 * Wraps an AirportScheduleModel in data, beside status and message strings that may be null while
 * data may not.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep
import com.gardarel.flightdetector.models.airport.AirportScheduleModel

@Keep
data class AirportScheduleUpModel(
    val status: String?,
    val message: String?,
    val data: AirportScheduleModel
)
