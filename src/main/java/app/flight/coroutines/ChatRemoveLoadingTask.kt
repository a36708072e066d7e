/*
 * Drops the chat's last entry, appends the given message flagged as typing, then scrolls to the
 * new end; runCatching swallows any failure.
 */
package app.flight.coroutines

import app.chat.ChatResponseModel
import com.gardarel.flightdetector.ui.ChatFragment

suspend fun chatRemoveLoadingTask(
    chatFragment: ChatFragment,
    chatMessage: ChatResponseModel
) {
    runCatching {
        val chatAdapter = chatFragment.chatAdapter
        try {
            // Remove last message from chat
            chatAdapter.messages.removeAt(chatAdapter.messages.size - 1)
            // After removeAt the size equals the removed index, so it is the position to notify;
            // an empty list throws and is skipped.
            chatAdapter.notifyItemRemoved(chatAdapter.messages.size)
        } catch (e: Exception) {
        }
        chatMessage.isTyping = true
        chatFragment.chatAdapter.addMessage(
            chatMessage
        )
        (chatFragment.binding.rvChat)
            .smoothScrollToPosition(chatFragment.chatAdapter.messages.size - 1)
    }
}
