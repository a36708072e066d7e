/*
 * Hides the keyboard for the chat message input, pauses 50 milliseconds, then runs the chat
 * fragment's back-press callback directly.
 */
package app.flight.coroutines

import app.flightmap.clearFocusAndHideKeyboard
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.delay

class ChatKeyboardTask(
    private val chatFragment: ChatFragment
) {
    suspend fun invoke() = run()

    suspend fun run() {

        clearFocusAndHideKeyboard(chatFragment.binding.messageInput)

        delay(50)

        chatFragment.onBackPressedCallback.handleOnBackPressed()
    }
}
