/*
 * Holds prompt and candidate token counts with per-modality breakdowns; totalTokenCount is stored
 * as given, never computed here.
 */
package com.gardarel.flightdetector.api.chatApi.models.response

data class UsageMetadata(
    val candidatesTokenCount: Int,
    val candidatesTokensDetails: List<CandidatesTokensDetail>,
    val promptTokenCount: Int,
    val promptTokensDetails: List<PromptTokensDetail>,
    val totalTokenCount: Int
)
