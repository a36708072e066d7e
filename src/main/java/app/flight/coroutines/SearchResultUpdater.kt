/*
 * Applies an advanced-search response to SearchResultFragment. When the body carries data, the
 * loading view is stopped and hidden. The fragment's three item lists are cleared, refilled from
 * that data and each handed to its adapter's differ. activeTab then decides whether one list, the
 * combined scroll view or the empty view is shown. A missing body or missing data only swaps the
 * loading view for the empty view. isLoading is reset first in both cases.
 */
package app.flight.coroutines

import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.models.upModel.AdvanceSearchUpModel
import com.gardarel.flightdetector.ui.SearchResultFragment
import retrofit2.Response

/**
 * Updates the search result UI with data from the API response.
 */
internal class SearchResultUpdater(
    private val fragment: SearchResultFragment,
    private val holder: Response<AdvanceSearchUpModel>
) {
    fun update() {
        fragment.isLoading = false
        // Retrofit returns a null body for an unsuccessful response, which falls through to the
        // empty-view branch below.
        val respbody = holder.body()
        val data = respbody?.data
        if (data != null) {
            fragment.binding.loadingView.stopShimmer()
            hideView(fragment.binding.loadingView)

            // Clearing before addAll makes each response replace the previous results instead of
            // adding to them.
            fragment.clearResults()

            fragment.flightItems().addAll(data.flights)
            fragment.airlineItems().addAll(data.airlines)
            fragment.airportItems().addAll(data.airports)

            fragment.flightsAdapter.differ.submitList(fragment.flightItems())
            fragment.airlineAdapter.differ.submitList(fragment.airlineItems())
            fragment.airportAdapter.differ.submitList(fragment.airportItems())

            // Tabs 1 to 3 each show only their own list or the empty view; any other value shows
            // all three sections in the scroll view.
            when(fragment.activeTab) {
                1 -> {
                    if (fragment.flightItems().isEmpty()) {
                        showView(fragment.binding.emptyView)
                    } else {
                        showView(fragment.binding.flightsList as RecyclerView)
                    }
                }
                2 -> {
                    if (fragment.airlineItems().isEmpty()) {
                        showView(fragment.binding.emptyView)
                    } else {
                        showView(fragment.binding.airlinesList)
                    }
                }
                3 -> {
                    if (fragment.airportItems().isEmpty()) {
                        showView(fragment.binding.emptyView)
                    } else {
                        showView(fragment.binding.airportsList as RecyclerView)
                    }
                }
                else -> {
                    // The empty view is shown only when all three lists are empty. For example, 2
                    // flights and no airlines or airports show the scroll view, and the airline
                    // and airport sections are then hidden below.
                    if (fragment.flightItems().isEmpty() &&
                        fragment.airlineItems().isEmpty() &&
                        fragment.airportItems().isEmpty()
                    ) {
                        showView(fragment.binding.emptyView)
                    } else {
                        showView(fragment.binding.resultsScroll as NestedScrollView)
                    }

                    // Each empty category has its title, icon and list hidden, so the combined
                    // view shows only categories with results.
                    if (fragment.flightItems().isEmpty()) {
                        hideView(fragment.binding.flightsEmptyTitle as TextView)
                        hideView(fragment.binding.flightsEmptyIcon as ImageView)
                        hideView(fragment.binding.flightsEmptyList as RecyclerView)
                    }
                    if (fragment.airlineItems().isEmpty()) {
                        hideView(fragment.binding.airlinesEmptyTitle)
                        hideView(fragment.binding.airlinesEmptyIcon)
                        hideView(fragment.binding.airlinesEmptyList as RecyclerView)
                    }
                    if (fragment.airportItems().isEmpty()) {
                        hideView(fragment.binding.airportsEmptyTitle)
                        hideView(fragment.binding.airportsEmptyIcon)
                        hideView(fragment.binding.airportsEmptyList as RecyclerView)
                    }
                }
            }

        } else {
            fragment.binding.loadingView.stopShimmer()
            hideView(fragment.binding.loadingView)
            showView(fragment.binding.emptyView)
        }
    }
}
