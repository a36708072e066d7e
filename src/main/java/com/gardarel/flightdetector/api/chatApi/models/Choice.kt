/*
 * One reply option: its message, finish reason and position in choices.
 */
package com.gardarel.flightdetector.api.chatApi.models

import androidx.annotation.Keep

@Keep
data class Choice(
    val message: Message,
    val finish_reason: String,
    val index: Int
)
