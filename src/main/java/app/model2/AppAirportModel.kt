/*
 * Room entity for app_airport, keyed by icaoCode, with every column (coordinates included) stored
 * as non-null text.
 */
package app.model2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by ICAO code.
 */
@Entity(
    tableName = "app_airport",
)
data class AirportModel(
    @PrimaryKey
    @JvmField
    val icaoCode: String,
    @ColumnInfo
    val iataCode: String,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    val country: String,
    @ColumnInfo
    val countryCode: String,
    @ColumnInfo
    val latitude: String,
    @ColumnInfo
    val longitude: String
) {
    /**
     * Alias for icaoCode, so code is the ICAO value, never iataCode.
     */
    val code get() = icaoCode
}
