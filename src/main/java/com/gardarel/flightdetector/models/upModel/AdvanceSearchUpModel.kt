/*
 * Wraps an AdvanceSearchModel payload in data, beside status and message strings that may be null
 * while data may not.
 */
package com.gardarel.flightdetector.models.upModel

import androidx.annotation.Keep
import com.gardarel.flightdetector.models.advance.AdvanceSearchModel

@Keep
data class AdvanceSearchUpModel(
    val status: String?,
    val message: String?,
    val data: AdvanceSearchModel
)
