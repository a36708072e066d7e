/*
 * Room entity for alarm_table; a key of 0 lets Room generate the id on insert.
 */
package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "alarm_table")
data class AlarmTable(
    @PrimaryKey(autoGenerate = true)
    val key: Int = 0,
    val flight: String,
    val requestCode: Int,
    val beforeTime: Int
)
