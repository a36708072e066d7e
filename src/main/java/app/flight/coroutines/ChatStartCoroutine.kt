/*
 * Finishes a chat answer by recording the adapter's current text as the first receiver message and
 * saving it to history as a non-sender message. It then sets the fragment's completion flags,
 * hides and stops the typing animation, and shows the send icon.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.ChatFragment
import app.chat.HistoryChat
import app.flightmap.setViewVisible

suspend fun chatStartCoroutine(frag: ChatFragment) {
    frag.chatViewModel.setFirstReceiverMessage(frag.chatAdapter.text(), frag.userId)
    frag.chatViewModel.saveFlight(HistoryChat(id = 0L, message = frag.chatAdapter.text(), isSender = false, userId = frag.userId))
    // ScreenActionTask checks this flag before saving, so the same answer is not stored twice.
    frag.isHistorySaved = true
    frag.isAnswerComplete = true
    setViewVisible(frag.binding.typingAnimation, false)
    frag.binding.typingAnimation.c()
    setViewVisible(frag.binding.sendIcon, true)

}
