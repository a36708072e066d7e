package app.model2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The IATA code is indexed because rows are keyed by ICAO code.
 */
@Entity(
    tableName = "tb_airport",
    indices = [Index("iata_code")]
)
data class AppAirportModel(
    @PrimaryKey
    @ColumnInfo(name = "icao_code")
    val icaoCode: String,
    @ColumnInfo(name = "iata_code")
    val iataCode: String,
    @ColumnInfo
    val name: String,
    @ColumnInfo
    val country: String,
    @ColumnInfo(name = "c_code")
    val countryCode: String,
    @ColumnInfo(name = "lat")
    val latitude: String,
    @ColumnInfo(name = "lon")
    val longitude: String
)
