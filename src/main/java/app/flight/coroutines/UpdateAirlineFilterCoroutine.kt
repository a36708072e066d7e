package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment

/**
 * Replaces the held airline list and the adapter contents with the same filtered list, so both
 * stay in step.
 */
fun SearchFlightFragment.updateAirlineFilter(filteredList: List<Any>) {
    filteredAirlines.clear()
    filteredAirlines.addAll(filteredList)
    filterAirlineAdapter.submitList(filteredList)
}
