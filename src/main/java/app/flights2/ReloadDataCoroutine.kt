package app.flights2

import androidx.room.util.performSuspending
import app.core.FilterPredicate

/**
 * Removes the saved airport with this ICAO code; the page's LiveData then shows the new list.
 */
suspend fun reloadData(fragment: ListFragment, query: String) {
    performSuspending(fragment.viewModel.repository.database.database, false, true, FilterPredicate(query, 5))
}
