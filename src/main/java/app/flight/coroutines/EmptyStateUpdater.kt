package app.flight.coroutines

import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.ui.SearchResultFragment

/**
 * Stops the loading indicator and shows the empty state.
 */
internal class EmptyStateUpdater(
    private val fragment: SearchResultFragment
) {
    /**
     * Same end state as SearchResultUpdater when the response carries no data.
     */
    fun update() {
        fragment.binding.loadingView.stopShimmer()
        hideView(fragment.binding.loadingView)
        showView(fragment.binding.emptyView)
    }
}
