package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "flight_table")
data class AppFlightModel(
    @PrimaryKey(autoGenerate = true)
    val key: Int,
    val fId: String,
    val departureCity: String,
    val arrivalCity: String
)
