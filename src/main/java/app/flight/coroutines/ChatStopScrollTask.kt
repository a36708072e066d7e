/*
 * Marks the chat fragment as waiting for a reply, pauses 650 ms, appends a stop-type response,
 * then scrolls to it.
 */
package app.flight.coroutines

import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.ui.ChatFragment
import app.chat.ChatResponseModel
import kotlinx.coroutines.delay

// Simulates a typing delay then shows the stopped response
class ChatStopScrollTask(private val fragment: ChatFragment, private val result: String) {
    suspend fun run() {
        fragment.waitingReply = true
        delay(650L)
        fragment.chatAdapter.addMessage(ChatResponseModel(result, "stop", false, false))
        val rv = fragment.binding.chatRecyclerView as RecyclerView
        val adapter = fragment.chatAdapter
        // size - 1 is the index of the message just added, e.g. 4 with five messages.
        rv.smoothScrollToPosition(adapter.messages.size - 1)
    }
}
