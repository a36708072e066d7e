/*
 * Loads a stored chat by query, restores its persona flag, and turns each history entry into a
 * ChatResponseModel, passing false as the last argument. The title and the message rendering then
 * run on the main thread through ChatMessagesCoroutine.
 */
package app.flight.coroutines

import app.chat.ChatResponseModel
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChatHistoryJob(fragment: ChatFragment, query: String) {
        val chat = fragment.chatModel.repository.getMessages(query)
        // A stored chat keeps the persona it was started with.
        fragment.isPilotPersona = chat.histories.isPilot
        val chatResponseModels = chat
            .historyChats.map { x->
                ChatResponseModel(x.message, x.userId, x.isSender, false)
            }

        val mapped = chatResponseModels

        // The view updates must run on the main thread. The repository call above runs on whatever
        // dispatcher called this job.
        withContext(Dispatchers.Main) {
            fragment.binding.apilotTitle.text =
                fragment.getString(if (chat.histories.isPilot) R.string.next_gen_ai_pilot_id else R.string.ai_expert_id)
            ChatMessagesCoroutine(ArrayList(mapped), fragment).run()
        }
}
