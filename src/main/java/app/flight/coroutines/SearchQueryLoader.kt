/*
 * Runs an advanced search for the query through the fragment's API and passes the response to a
 * result updater on the main thread. On any throwable it logs the message under the fragment's
 * tag, clears the loading flag before switching threads, then shows the empty state on the main
 * thread.
 */
package app.flight.coroutines

import android.util.Log
import com.gardarel.flightdetector.models.upModel.AdvanceSearchBody
import com.gardarel.flightdetector.ui.SearchResultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchQueryLoader(
    val fragment: SearchResultFragment,
    val query: String
) {
    suspend fun load() {
        try {
            val response = fragment.viewModel
                .repository.flymatApi.advanceSearch(AdvanceSearchBody(query))

            withContext(Dispatchers.Main) { SearchResultUpdater(fragment, response).update() }
        } catch (e: Throwable) {
            Log.i(fragment.logTag, "err: ${e.message}")
            fragment.isLoading = false
            withContext(Dispatchers.Main) { EmptyStateUpdater(fragment).update() }
        }
    }
}
