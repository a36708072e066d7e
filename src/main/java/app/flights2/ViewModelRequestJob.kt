package app.flights2

import androidx.room.util.performSuspending
import app.core.FilterPredicate

class ViewModelRequestJob(
    private val fragment: HomeFragment,
    private val message: String
) {
    suspend fun run() {
        val dao = fragment.viewModel.repository.database
        // Builds the filter from the message with argument 11; the sync job in ItemsFragment uses
        // 4 instead.
        val query = FilterPredicate(message, 11)

        // Runs the query on the database, not read-only, inside a transaction
        performSuspending(dao.database, false, true, query)
    }
}
