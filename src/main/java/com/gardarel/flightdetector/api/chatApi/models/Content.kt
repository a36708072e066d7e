/*
 * One content entry holding its list of parts, nested in GeminiChatRequestBody.
 */
package com.gardarel.flightdetector.api.chatApi.models

data class Content(
    val parts: List<Part>
)
