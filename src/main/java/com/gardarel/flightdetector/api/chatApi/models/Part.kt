package com.gardarel.flightdetector.api.chatApi.models

import com.google.gson.annotations.SerializedName

/**
 * One piece of a request entry: a text, or a file sent inline (ChatFragment's attach button).
 */
data class Part(
    val text: String? = null,
    @SerializedName("inline_data") val inlineData: InlineData? = null
)

/** A file sent inline: its MIME type and its bytes in Base64. */
data class InlineData(
    @SerializedName("mime_type") val mimeType: String,
    val data: String
)
