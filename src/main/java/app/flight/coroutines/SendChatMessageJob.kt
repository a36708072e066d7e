package app.flight.coroutines

import com.gardarel.flightdetector.api.chatApi.models.Content
import com.gardarel.flightdetector.api.chatApi.models.GeminiChatRequestBody
import com.gardarel.flightdetector.api.chatApi.models.Part
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Wraps the prompt as a single-turn request with one content holding one text part, so no earlier
 * conversation is sent.
 */
suspend fun ChatFragment.sendChatMessageJob(promptText: String) {
        try {
            val request = GeminiChatRequestBody(
                contents = listOf(
                    Content(parts = listOf(Part(text = promptText)))
                )
            )

            val response = viewModel.repository.sendChat(request)

            withContext(Dispatchers.Main) {
                chatResponseJob(response, promptText)
            }

        } catch (e: Throwable) {
            // Any failure, including a network or parsing error, lands here and is reported on the
            // main thread.
            withContext(Dispatchers.Main) {
                chatErrorJob()
            }
        }

}
