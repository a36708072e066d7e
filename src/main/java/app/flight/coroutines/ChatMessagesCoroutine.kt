/*
 * Loads a new message list into the chat adapter. When the list is non-empty, run() disables
 * input, refills the adapter's list, sets isTyping and refreshes the view. It then starts
 * DelayedResetFlagJob on the main thread and does not wait for it.
 */
package app.flight.coroutines

import adapters.ChatAdapter
import app.flights.ui.DelayedResetFlagJob
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatMessagesCoroutine(
    val messages: ArrayList<*>,
    val fragment: ChatFragment
) {


    suspend fun run() {

        // An empty list leaves the adapter, its messages and inputEnabled untouched.
        if (messages.isNotEmpty()) {
            fragment.inputEnabled = false
            val adapter: ChatAdapter = fragment.chatAdapter
            val c: MutableList<Any?> = adapter.messages as MutableList<Any?>

            // The adapter's existing list object is cleared and refilled in place rather than
            // swapped for a new one.
            c.clear()

            c.addAll(messages)

            if (!adapter.isTyping) {
                adapter.isTyping = true
            }

            adapter.notifyDataSetChanged()

            // The job runs in the lifecycleScope of adapter.chatFragment, which may be a different
            // fragment from this one, and it is cancelled when that lifecycle is destroyed.
            val scope: LifecycleCoroutineScope = adapter.chatFragment.lifecycleScope
            scope.launch(Dispatchers.Main) {
                DelayedResetFlagJob(adapter).run()
            }
        }
    }
}
