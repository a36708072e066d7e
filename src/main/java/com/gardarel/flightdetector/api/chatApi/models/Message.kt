/*
 * One chat turn, made of the speaker's role and its text.
 */
package com.gardarel.flightdetector.api.chatApi.models

import androidx.annotation.Keep

@Keep
data class Message(
    val role: String,
    val content: String
)
