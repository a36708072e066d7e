/*
 * Loads all cities from the search view model on the calling context, then switches to the main
 * dispatcher to pass the list to UpdateAirlineList.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchResultsCoroutine(
    private val fragment: SearchFragment
) {
    suspend fun run() {
        val finalList = fragment.searchViewModel.getAllCities()
        // UpdateAirlineList runs on Main so it can touch the fragment's views.
        withContext(Dispatchers.Main) {UpdateAirlineList(fragment, finalList).run()
        }
    }
}
