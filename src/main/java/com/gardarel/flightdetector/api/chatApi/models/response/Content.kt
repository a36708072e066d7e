/*
 * Holds message content as a role plus an ordered list of parts.
 */
package com.gardarel.flightdetector.api.chatApi.models.response

data class Content(
    val parts: List<Part>,
    val role: String
)
