package app.chat

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A history together with its chats, matched by the chat's userId.
 */
data class HistoryWithHistoryChat(
    @Embedded
    val histories: Histories,
    @Relation(
        parentColumn = "id",
        entityColumn = "userId"
    )
    val historyChats: ArrayList<HistoryChat>,
)
