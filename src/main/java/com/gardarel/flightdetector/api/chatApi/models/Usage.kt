/*
 * Token counts reported with a reply: prompt, completion and total.
 */
package com.gardarel.flightdetector.api.chatApi.models

import androidx.annotation.Keep

@Keep
data class Usage(
    val completion_tokens: Int,
    val prompt_tokens: Int,
    val total_tokens: Int
)
