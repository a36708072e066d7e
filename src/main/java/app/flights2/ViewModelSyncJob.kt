package app.flights2

import database.performQuery
import queries.FilterPredicate

class ViewModelSyncJob(
    private val fragment: ItemsFragment,
    private val message: String
) {
    suspend fun run() {
        val dao = fragment.viewModel.repository.dao
        // Builds the filter from the message with argument 4; the request job for HomeFragment
        // uses 11 instead.
        val query = FilterPredicate(message, 4)

        // Runs the query on the database, not read-only, inside a transaction
        performQuery(query, dao.database, false, true)
    }
}
