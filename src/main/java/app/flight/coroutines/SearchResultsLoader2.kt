/*
 * Fetches all records from the search fragment's view model on the caller's dispatcher. It then
 * passes them and the query to SearchResultsUpdateCoroutine on the main thread, so the fetch
 * always finishes before the UI update starts.
 */
package app.flight.coroutines

import ui.ResultsCallback as SearchQuery
import com.gardarel.flightdetector.ui.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultsLoader2(
    val fragment: SearchFragment,
    val query: SearchQuery,
) {

    suspend fun load() {
        val records = SearchFragment.getSearchViewModel(fragment).getAllRecords()

        withContext(Dispatchers.Main) { SearchResultsUpdateCoroutine(fragment, records, query).run() }
    }
}
