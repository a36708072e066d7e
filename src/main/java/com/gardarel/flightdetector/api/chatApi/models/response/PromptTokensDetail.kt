/*
 * Holds the token count for one prompt modality, with the same fields as the candidate-side
 * detail.
 */
package com.gardarel.flightdetector.api.chatApi.models.response

data class PromptTokensDetail(
    val modality: String,
    val tokenCount: Int
)
