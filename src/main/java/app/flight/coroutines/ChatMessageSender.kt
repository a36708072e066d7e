/*
 * Sends one user message through the view model's repository and folds each reply into the last
 * chat bubble, growing a long answer over several requests when a reply stops for length. The
 * adapter's pendingText and lastShownPosition are shared state: lastShownPosition is 1 while a
 * request is in flight and returns to 0 on success or failure. A reply that finishes normally is
 * saved as history and sets isSending, and any throwable ends in showChatError on the main thread.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.api.chatApi.models.Content
import com.gardarel.flightdetector.api.chatApi.models.GeminiChatRequestBody
import com.gardarel.flightdetector.api.chatApi.models.Part
import com.gardarel.flightdetector.ui.ChatFragment
import app.chat.ChatResponseModel
import app.chat.HistoryChat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMessageSender(
    private val chatFragment: ChatFragment,
    private val userMessage: String
) {

    suspend fun execute(){
        chatFragment.chatAdapter.lastShownPosition = 1
        val body = GeminiChatRequestBody(
            listOf(
                Content(
                    listOf(
                        Part(userMessage)
                    )
                )
            )
        )

        try {
            val result = chatFragment.viewModel.repository.sendChat(body)

            withContext(Dispatchers.Main) { chatFragment.showTyping() }
            chatFragment.chatAdapter.lastShownPosition = 0
            chatFragment.chatAdapter.apply {
                // pendingText gathers every part of a continued answer, each after a space:
                // starting empty, replies "Hi" then "there" give " Hi there".
                pendingText += " ${result.text}"
                // The last entry is overwritten, not appended, so messages must be non-empty; an
                // empty list throws and ends in the error path.
                messages[messages.size - 1] =
                    ChatResponseModel(
                        pendingText,
                        result.finishReason,
                        result.isSender,
                        true
                    )

            }
            chatFragment.viewModel.setFirstReceiverMessage(
                chatFragment.chatAdapter.pendingText,
                chatFragment.chatId
            )

            // A reply cut off by length is continued with another request
            if (result.finishReason == "length") {
                chatFragment.fetchResponse(userMessage)
            } else {

                // The history entry uses id 0L and passes chatId as userId.
                chatFragment.viewModel.saveFlight(
                    HistoryChat(
                        0L,
                        chatFragment.chatAdapter.lastMessageText,
                        false,
                        userId = chatFragment.chatId
                    )
                )
                chatFragment.isSending = true
            }
        } catch (t: Throwable) {
            chatFragment.chatAdapter.lastShownPosition = 0

            withContext(Dispatchers.Main) { chatFragment.showChatError() }

        }

    }
}
