package app.flights2

import androidx.room.util.performSuspending
import app.core.FilterPredicate

class ViewModelSyncJob(
    private val fragment: ItemsFragment,
    private val message: String
) {
    suspend fun run() {
        val dao = fragment.viewModel.repository.database
        // Builds the filter from the message with argument 4; the request job for HomeFragment
        // uses 11 instead.
        val query = FilterPredicate(message, 4)

        // Runs the query on the database, not read-only, inside a transaction
        performSuspending(dao.database, false, true, query)
    }
}
