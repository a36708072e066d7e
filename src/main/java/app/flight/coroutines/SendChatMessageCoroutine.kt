/*
 * Posts a user's chat message to the fragment's list in two timed steps. speakingEnabled is raised
 * while it runs and lowered after about 300 ms of delays.
 */
package app.flight.coroutines

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatResponseModel
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.delay

suspend fun ChatFragment.sendChatMessageCoroutine(message: String) {
    // errors while updating the chat are ignored
    runCatching {
        speakingEnabled = true
        (binding.messageInput as EditText).text.clear()
        if (chatAdapter.messages.size > 0) {
            // Rebinds the previous last row before a new row is appended after it.
            chatAdapter.notifyItemChanged(chatAdapter.messages.size - 1)
        }

        chatAdapter.addMessage(ChatResponseModel(message, "", true, false))
        (binding.chatList as RecyclerView).smoothScrollToPosition(chatAdapter.messages.size - 1)

        delay(100)

        val adapter = chatAdapter
        val messages = adapter.messages
        // 100 ms after the user message, a second row with "-1" in both text fields is appended
        // and scrolled to.
        messages.add(ChatResponseModel("-1", "-1", false, false))
        adapter.notifyItemInserted(messages.size - 1)
        val adapterBinding = adapter.fragment.binding
        val messageIndex = messages.size - 1
        (adapterBinding.chatList as RecyclerView).smoothScrollToPosition(messageIndex)

        delay(200)
        speakingEnabled = false
    }
}
