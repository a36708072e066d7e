/*
 * Replaces the airline suggestions in place and refreshes the adapter. suggestionsList.value must
 * be an ArrayList or the cast throws, and the adapter receives the list as Airline items without
 * element checks.
 */
package app.flight.coroutines

import app.db.schema.Airline
import com.gardarel.flightdetector.ui.SearchFlightFragment

fun SearchFlightFragment.updateAirlineFilter(filteredList: List<Any>) {
    (suggestionsList.value as ArrayList<Any?>).clear()
    (suggestionsList.value as ArrayList<Any?>).addAll(filteredList)
    @Suppress("UNCHECKED_CAST")
    filterAirlineAdapter.setItems(filteredList as List<Airline>)
}
