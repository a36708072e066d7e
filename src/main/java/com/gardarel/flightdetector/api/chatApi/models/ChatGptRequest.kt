/*
 * Chat request body; model and max_tokens take their defaults when omitted in Kotlin.
 */
package com.gardarel.flightdetector.api.chatApi.models

import androidx.annotation.Keep

@Keep
data class ChatGptRequest(
    val model: String = "vicuna-7b-v1.5",
    val messages: List<Message>,
    val max_tokens: Int = 30
)
