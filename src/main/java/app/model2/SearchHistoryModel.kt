package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history_table")
data class SearchHistoryModel(
    @PrimaryKey(autoGenerate = true)
    val key: Int,
    val query: String
)
