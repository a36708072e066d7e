/*
 * Starts a chat history record on the first send of a pending session, then stores the user's text
 * as a sent message. It reads and writes the fragment's sessionPending and sessionId, so later
 * sends reuse the id set here.
 */
package app.flight.coroutines

import androidx.lifecycle.viewModelScope
import app.chat.Histories
import app.chat.HistoryChat
import app.viewmodel.saveRecordCoroutine
import com.gardarel.flightdetector.ui.ChatFragment
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun chatSendCoroutine(fragment: ChatFragment, userText: String) {
    // The record is made only while a session is pending and has no id yet; the flag is cleared
    // first, so this block runs at most once per pending session.
    if (fragment.sessionPending && fragment.sessionId == "") {
        fragment.sessionPending = false
        val vm = fragment.viewModel()
        val id = UUID.randomUUID().toString()
        val record = Histories(id, userText, "", fragment.isPilot)
        val scope = vm.viewModelScope
        // Awaited, so the record exists before its first message is stored (foreign key).
        saveRecordCoroutine(vm, record)
        fragment.sessionId = id
    }
    delay(200L)
    // The message takes whatever sessionId holds; if no session was ever started, that is still
    // the empty string.
    fragment.viewModel().saveFlight(
        HistoryChat(id = 0L, message = userText, isSender = true, userId = fragment.sessionId)
    )
    return
}
