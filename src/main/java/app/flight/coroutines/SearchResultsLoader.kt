/*
 * Runs a blocking Room read on the search view model's database, keeps the returned list and hands
 * it to SearchHistoryLoader on the main thread.
 */
package app.flight.coroutines

import androidx.room.util.performBlocking
import com.gardarel.flightdetector.ui.SearchFragment
import data.DaoQueryLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultsLoader(
    private val fragment: SearchFragment
) {
    private var results: List<*>? = null

    suspend operator fun invoke() {

        // Read-only query on the search history database, outside a transaction
        val list = performBlocking(
            fragment.searchViewModel.repository.database.database,
            true,
            false,
            DaoQueryLambda(9)
        ) as List<*>
        // The cast throws ClassCastException if the query returns anything but a List. Nothing
        // here catches it, so it reaches the caller and SearchHistoryLoader never runs.
        results = list

        withContext(Dispatchers.Main) {
            val loader = SearchHistoryLoader(fragment, list)
            loader()
        }
    }
}
