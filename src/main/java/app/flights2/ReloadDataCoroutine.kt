package app.flights2

/**
 * Only stores the query; nothing here reloads the displayed list.
 */
suspend fun reloadData(fragment: ListFragment, query: String) {
    fragment.viewModel.repository.dao.saveQuery(query)
}
