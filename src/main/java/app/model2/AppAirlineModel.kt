/*
 * Room entity for app_airline keyed by code; title returns the nullable name.
 */
package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_airline")
data class AirlineModel(
    @JvmField
    @PrimaryKey val code: String,
    val name: String?
) {
    val title get() = name
}
