package com.gardarel.flightdetector.api.chatApi.models.response

/**
 * One piece of the generated text.
 */
data class Part(
    val text: String?
)
