/*
 * Holds the token count for one output modality, listed within the usage metadata.
 */
package com.gardarel.flightdetector.api.chatApi.models.response

data class CandidatesTokensDetail(
    val modality: String,
    val tokenCount: Int
)
