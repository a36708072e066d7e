/*
 * Wraps one pending load so it can be resumed later and passes the stored input to the holder's
 * data source.
 */
package app.fetch

import app.data.FetchInput

class DataFetchContinuation(private val holder: ViewModelDelegateBuilder, private val input: FetchInput) {
    suspend fun load(): Any? {
        // Suspends until the holder's dataSource finishes loading this stored input, then returns
        // whatever that call produced, unchanged.
        return holder.dataSource.load(input)
    }
}
