/*
 * Shows a route search response in the search fragment: a body with data replaces the adapter's
 * items and shows the list, anything else shows the empty layout, and the shimmer stops either
 * way.
 */
package app.flight.coroutines

import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.models.upModel.RouteDurationUpModel
import com.gardarel.flightdetector.ui.SearchFlightFragment
import retrofit2.Response

class SearchFlightsUpdater(
    private val result: Response<*>,
    private val fragment: SearchFlightFragment
) {
    constructor(fragment: SearchFlightFragment, result: Response<*>) : this(result, fragment)

    fun run() = update()

    fun SearchFlightsUpdater.update() {
        val body = result.body() as RouteDurationUpModel?
        val results = body?.data

        if (body != null && results != null) {
            fragment.binding.loadingView.stopShimmer()
            fragment.binding.loadingView.hideView()

            fragment.binding.flightsRecyclerView.showView()

            // The items are cast to ArrayList and edited in place, then a full rebind is
            // requested.
            fragment.flightsAdapter.apply {
                (items as ArrayList<Any?>).clear()
                (items as ArrayList<Any?>).addAll(results.toList())
                notifyDataSetChanged()
            }

            // An empty result still shows the list view, with the empty layout on top.
            if (results.toList().isEmpty()) {
                fragment.binding.emptyLayout.showView()
            }
        } else {
            fragment.binding.loadingView.stopShimmer()
            fragment.binding.loadingView.hideView()
            fragment.binding.emptyLayout.showView()
        }
    }
}
