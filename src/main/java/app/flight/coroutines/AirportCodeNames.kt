/*
 * Three read-only names for the same iataCode, so every picker gets one value whichever name it
 * reads.
 */
package app.flight.coroutines

import app.db.cache.AirlineItem

// The airport pickers read an airport row's IATA code under these names.
val AirlineItem.iata_code: String get() = iataCode
val AirlineItem.iata: String get() = iataCode
val AirlineItem.label: String get() = iataCode
