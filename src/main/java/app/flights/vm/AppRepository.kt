package app.flights.vm

import app.chat.ChatResponseModel
import app.db.cache.CacheDao
import app.db.schema.AirlineDatabaseHolder
import app.model2.ChatHistoryLoader
import com.gardarel.flightdetector.api.CommonFlymat
import com.gardarel.flightdetector.api.RetrofitDao
import com.gardarel.flightdetector.api.chatApi.CommonChat
import com.gardarel.flightdetector.api.chatApi.RetrofitDaoChat
import com.gardarel.flightdetector.api.chatApi.models.GeminiChatRequestBody

/**
 * Holds the three databases and the two network services the view model works through.
 */
class AppRepository(
	val cityDao:AirlineDatabaseHolder,
	val database:ChatHistoryLoader,
	val cacheDao: CacheDao,
) {
	
	val flymatApi: RetrofitDao = CommonFlymat.service
	val chatApi: RetrofitDaoChat =CommonChat.service

	suspend fun sendChat(body: GeminiChatRequestBody): ChatResponseModel {
		val response = chatApi.getChat(
			url = "v1beta/models/gemini-2.0-flash-lite-001:generateContent",
			body = body
		)
		// Only the first candidate and its first part are read; an empty candidates or parts list
		// throws instead of returning a model.
		val textOut=response.candidates[0].content.parts[0].text
		// Marked as not from the user and not finished; the caller decides when a reply is
		// complete.
		return ChatResponseModel(
			apiResponse =textOut,
			finishReason = response.candidates[0].finishReason,
			userMessage = false,
			finished = false
		)
	}
}
