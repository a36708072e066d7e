package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Airline code is the primary key; name may be null.
 */
@Entity(tableName = "tb_airline")
data class AppAirlineModel(
    @PrimaryKey val code: String,
    val name: String?
)
