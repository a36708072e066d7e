/*
 * Room entity for the airline table; title returns the same nullable name.
 */
package app.db.schema

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the bundled airline database; name may be null.
 */
@Entity(tableName = "airline")
data class Airline(
    @PrimaryKey @JvmField val code: String,
    @JvmField val name: String?
) {
    val title get() = name
}
