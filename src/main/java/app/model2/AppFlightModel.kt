package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_saved_flight")
data class FlightModel(
    @PrimaryKey(autoGenerate = true)
    val key: Int,
    @JvmField
    val fId: String,
    val departureCity: String,
    val arrivalCity: String
) {
    val fid get() = fId
}
