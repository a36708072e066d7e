/*
 * Runs a flight search and routes its outcome on the main thread to one of three fragment
 * handlers: results, failure or error. SearchFlightJob wraps the same call as a suspend function
 * taking a scope.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchFlightFragment.searchFlightJob(query: String) {
        try {
            val response = viewModel.fetchFlightDetail(query)

            // A successful status with a null body counts as failure, so searchResultJob only sees
            // a non-null body.
            if (response.isSuccessful && response.body() != null) {
                withContext(Dispatchers.Main) {
                    searchResultJob(response)

                }
            } else {
                withContext(Dispatchers.Main) {
                    searchFailureJob()
                }
            }

        } catch (e: Throwable) {
            // Thrown errors, such as network failures, reach the error handler rather than the
            // failure one.
            withContext(Dispatchers.Main) {
                searchErrorJob()
            }
        }
}

/** Launch-block form of searchFlightJob used by SearchFlightFragment: SearchFlightJob(fragment, query, null). */
class SearchFlightJob(
    private val fragment: SearchFlightFragment,
    private val query: String,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.searchFlightJob(query)
}
