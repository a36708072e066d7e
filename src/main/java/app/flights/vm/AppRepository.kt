/*
 * Gathers the app's data sources in one object: three database holders come in through the
 * constructor, and the flight and chat network services are read from shared instances when it is
 * built. Callers either use the service fields directly or call the suspend methods, which forward
 * a flight request, reduce a chat reply to one message, or run a Room read on the chat-history
 * database.
 */
package app.flights.vm

import androidx.room.util.performSuspending
import app.chat.ChatResponseModel
import app.chat.HistoryWithHistoryChat
import app.core.FilterPredicate
import app.db.cache.CacheDao
import app.db.schema.AirlineDatabaseHolder
import app.model2.ChatHistoryLoader
import com.gardarel.flightdetector.api.CommonFlymat
import com.gardarel.flightdetector.api.RetrofitDao
import com.gardarel.flightdetector.api.chatApi.CommonChat
import com.gardarel.flightdetector.api.chatApi.RetrofitDaoChat
import com.gardarel.flightdetector.api.chatApi.models.GeminiChatRequestBody
import com.gardarel.flightdetector.models.upModel.LiveFlightBody

class AppRepository(
	@JvmField val cityDao:AirlineDatabaseHolder,
	@JvmField val database:ChatHistoryLoader,
	@JvmField val cacheDao: CacheDao,
) {
	
	/**
	 * Both services are read once, at construction, and kept as plain references for the
	 * repository's lifetime.
	 */
	@JvmField val flymatApi: RetrofitDao = CommonFlymat.INSTANCE.service
	@JvmField val chatApi: RetrofitDaoChat =CommonChat.service

	/** The flight service again, under the name the airport-detail loader uses. */
	@JvmField val apiService: RetrofitDao = flymatApi

	suspend fun getAllFlightDetail(body: LiveFlightBody) = flymatApi.getAllFlightDetail(body)

	suspend fun sendChat(body: GeminiChatRequestBody): ChatResponseModel {
		val response = chatApi.getChat(
			url = "v1beta/models/gemini-2.0-flash-lite-001:generateContent",
			body = body
		)
		// Only the first candidate and its first part are used, so any others are dropped, and an
		// empty list makes this indexing throw. The reply is built as not from the sender and not
		// typing.
		val textOut=response.candidates[0].content.parts[0].text
		return ChatResponseModel(
			text = textOut,
			finishReason = response.candidates[0].finishReason,
			isSender = false,
			isTyping = false
		)
	}

	/** One chat history with all its messages. */
	suspend fun getMessages(id: String): HistoryWithHistoryChat =
		performSuspending(database.database, true, true) { database.getHistoryWithChats(it, id) } as HistoryWithHistoryChat

	/** Whether the query is already in the search history. */
	suspend fun searchFlights(query: String): Boolean =
		performSuspending(database.database, true, false, FilterPredicate(query, 10)) as Boolean
}
