/*
 * Handles a successful chat reply. It logs the success and then processes the reply text on IO.
 * After that it either passes the same text back to fetchResponse or sends the chat message on IO.
 */
package app.flight.coroutines

import app.chat.ChatResponseModel
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatResponseJob(
    private val message: ChatResponseModel,
    private val chatFragment: ChatFragment,
    private val text: String
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        chatFragment.logEvent("msg_response_success")
        // This launch is not joined, so the loading entry may be removed before or after the
        // processing below.
        chatFragment.greetingScope.launch {
            chatRemoveLoadingTask(chatFragment, message)
        }
        withContext(
            Dispatchers.IO
        ){
            chatFragment.processResponseAndShowButtons(text)
        }
        // Only a "length" finish reason takes this branch, and fetchResponse runs on the caller's
        // dispatcher rather than IO.
        if (message.finishReason == "length")
            chatFragment.fetchResponse(text)
        else
            withContext(
                Dispatchers.IO
            ) {
                chatFragment.sendChatMessage()
            }
    }
}
