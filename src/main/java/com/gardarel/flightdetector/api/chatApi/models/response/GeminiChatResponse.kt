/*
 * Holds the top-level reply: the candidate list, model version, response id and token usage.
 */
package com.gardarel.flightdetector.api.chatApi.models.response

data class GeminiChatResponse(
    val candidates: List<Candidate>,
    val modelVersion: String,
    val responseId: String,
    val usageMetadata: UsageMetadata
)
