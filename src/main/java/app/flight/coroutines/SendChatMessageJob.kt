/*
 * Builds single-turn chat requests, one from prompt text and one from an inline base64 file, and
 * sends them through the repository. The response and a label go to chatResponseJob on the main
 * thread. Any thrown error goes to chatErrorJob instead.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.api.chatApi.models.Content
import com.gardarel.flightdetector.api.chatApi.models.GeminiChatRequestBody
import com.gardarel.flightdetector.api.chatApi.models.InlineData
import com.gardarel.flightdetector.api.chatApi.models.Part
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatFragment.sendChatMessageJob(promptText: String) {
        try {
            // Only the current prompt is sent; earlier turns are not put into contents.
            val request = GeminiChatRequestBody(
                contents = listOf(
                    Content(parts = listOf(Part(text = promptText)))
                )
            )

            val response = viewModel.repository.sendChat(request)

            withContext(Dispatchers.Main) {
                // No status check is done here, unlike the search job; the raw response goes to
                // chatResponseJob.
                chatResponseJob(response, promptText)
            }

        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                chatErrorJob()
            }
        }

}

/**
 * Sends a picked image or PDF inline (base64) in a single-turn request; the reply goes the same way
 * as a text reply.
 */
suspend fun ChatFragment.sendChatFileJob(label: String, mimeType: String, base64: String) {
        try {
            val request = GeminiChatRequestBody(
                contents = listOf(
                    Content(parts = listOf(Part(inlineData = InlineData(mimeType, base64))))
                )
            )
            val response = viewModel.repository.sendChat(request)
            withContext(Dispatchers.Main) {
                // The label takes the place of the prompt text passed to chatResponseJob.
                chatResponseJob(response, label)
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                chatErrorJob()
            }
        }
}
