/*
 * Extra getters return iataCode under two names and name as airportname; data class equality and
 * copy cover only the six constructor columns.
 */
package app.db.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the bundled airport database, keyed by ICAO code; coordinates are stored as text.
 */
@Entity(tableName = "airport")
data class AirlineItem(
    @PrimaryKey @JvmField val icaoCode: String,
    @JvmField val iataCode: String,
    @JvmField val name: String,
    @JvmField val country: String,
    @JvmField val latitude: String,
    @JvmField val longitude: String
) {
    val iata get() = iataCode
    val iata_code_number get() = iataCode
    val airportname get() = name
}
