/*
 * Gson target for a chat reply, with its choices, token usage and identifiers.
 */
package com.gardarel.flightdetector.api.chatApi.models

import androidx.annotation.Keep

@Keep
data class ChatGptData(
    val choices: List<Choice>,
    val created: Int,
    val id: String,
    val model: String,
    val `object`: String,
    val usage: Usage
)
