package app.flights2

import database.performQuery
import queries.FilterPredicate

class ViewModelRequestJob(
    private val fragment: HomeFragment,
    private val message: String
) {
    suspend fun run() {
        val dao = fragment.viewModel.repository.dao
        // Builds the filter from the message with argument 11; the sync job in ItemsFragment uses
        // 4 instead.
        val query = FilterPredicate(message, 11)

        // Runs the query on the database, not read-only, inside a transaction
        performQuery(query, dao.database, false, true)
    }
}
