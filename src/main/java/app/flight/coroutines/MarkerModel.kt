/*
 * Holds one map marker's position, heading angle, identity and flight details.
 */
package app.flight.coroutines

data class MarkerModel(
    var lat: Double,
    var long: Double,
    var angle: Any?,
    val key: String,
    val planeName: String,
    val airline: String,
    val depAirport: String,
    val altitude: Double,
    val speed: Double
)
