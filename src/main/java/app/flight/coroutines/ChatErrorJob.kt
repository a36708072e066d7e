/*
 * Restores the chat screen after a failed reply. It drops the last message, logs the failure and
 * re-enables sending. It then swaps the loading animation for the send button and shows a toast
 * with the R.string.say text.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.ChatFragment
import app.flightmap.setViewVisible
import app.flightmap.showToast
import kotlinx.coroutines.CoroutineScope

class ChatErrorJob(
    private val chatFragment: ChatFragment
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Once the message is removed, size equals the removed index, so 3 messages remove
            // index 2 and notify position 2. With an empty list removeAt throws, and the catch
            // lets the reset below still run.
            chatFragment.chatAdapter.messages.removeAt(chatFragment.chatAdapter.messages.size - 1)
            chatFragment.chatAdapter.notifyItemRemoved(chatFragment.chatAdapter.messages.size)
        }
        catch (e: Exception){}
        chatFragment.logEvent("msg_response_fail")
        chatFragment.canSend = true
        chatFragment.binding.loadingAnimation.setViewVisible(false)
        chatFragment.binding.loadingAnimation.c()
        chatFragment.binding.sendButton.setViewVisible(true)
        chatFragment.getString(R.string.say).let(chatFragment::showToast)
    }
}
