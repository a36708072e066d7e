/*
 * Room row for one chat message, linked to its Histories row by userId.
 */
package app.chat

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a Histories row also deletes every chat whose userId equals its id.
 */
@Entity(
    tableName = "history_chat",
    foreignKeys = [ForeignKey(entity = Histories::class, parentColumns = ["id"], childColumns = ["userId"], onDelete = ForeignKey.CASCADE)]
)
data class HistoryChat(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val message: String,
    val isSender: Boolean,
    val userId: String,
)
