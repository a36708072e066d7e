package app.flight.coroutines

import app.model2.SearchHistoryModel
import com.gardarel.flightdetector.ui.SearchFragment

/**
 * Stores the query in the search history unless it is already there.
 *
 * @param fragment provides the search view model
 * @param query user query
 */
class SearchQueryTask(
    private val fragment: SearchFragment,
    private val query: String
) {
    suspend fun run() {
        val vm = fragment.getSearchViewModel()
        // Id 0 is passed for every new entry.
        val entry = SearchHistoryModel(0, query)
        // Returns before insert when searchFlights reports the query, so repeated queries are not
        // stored twice.
        if (vm.repository.searchFlights(query)) return

        vm.insert(entry)
    }
}
