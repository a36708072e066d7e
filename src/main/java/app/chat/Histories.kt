/*
 * Room row in the histories table, keyed by id, which HistoryChat rows reference through userId.
 */
package app.chat

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "histories")
data class Histories(
    @PrimaryKey
    val id: String,
    val senderFirstMessage: String,
    val receiverFirstMessage: String,
    val isPilot: Boolean,
)
