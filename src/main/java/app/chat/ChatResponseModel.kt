package app.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The parceled field order is text, finishReason, isSender, isTyping.
 */
@Parcelize
data class ChatResponseModel(
    val text: String?,
    val finishReason: String?,
    val isSender: Boolean,
    var isTyping: Boolean
) : Parcelable
