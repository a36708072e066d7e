package app.flight.coroutines

import app.chat.ChatResponseModel
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches on the caller's context and then hands the list to ChatMessagesCoroutine on the main
 * thread. An empty history is still passed on.
 */
suspend fun loadChatHistoryJob(fragment: ChatFragment, query: String) {
        val chatResponseModels = fragment.chatModel.repository.getMessages(query)
            .historyChats.map { x->
                ChatResponseModel(x.message, x.userId, x.isSender, false)
            }

        val mapped = chatResponseModels

        withContext(Dispatchers.Main) {
            ChatMessagesCoroutine(mapped, fragment)
        }
}
