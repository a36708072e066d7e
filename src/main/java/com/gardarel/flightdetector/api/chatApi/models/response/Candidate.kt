/*
 * Holds one generated reply option: its content, average log-probability and finish reason.
 */
package com.gardarel.flightdetector.api.chatApi.models.response

data class Candidate(
    val avgLogprobs: Double,
    val content: Content,
    val finishReason: String
)
