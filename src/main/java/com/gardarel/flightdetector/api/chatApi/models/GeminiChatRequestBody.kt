/*
 * Top-level Gemini request body, which Gson serializes as a contents list.
 */
package com.gardarel.flightdetector.api.chatApi.models

data class GeminiChatRequestBody(
    val contents: List<Content>
)
