/*
 * Shows a route search result: it stops and hides the loading shimmer, shows the list, replaces
 * the adapter's items with the response's flight list, and refreshes the adapter. The response
 * body must be non-null and items must be an ArrayList, or this throws.
 */
package app.flight.coroutines

import app.flightmap.AppUtils
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.models.upModel.AirportScheduleUpModel
import com.gardarel.flightdetector.ui.SearchFlightFragment
import retrofit2.Response

suspend fun searchResultJob(
    fragment: SearchFlightFragment,
    result: Response<AirportScheduleUpModel>
) {
    fragment.binding.shimmerLoading.stopShimmer()
    fragment.binding.shimmerLoading.hideView()
    fragment.binding.flightsRecyclerView.showView()
    (fragment.flightsAdapter.items as ArrayList<Any?>).apply {
        clear()
        addAll(result.body()!!.data.list.toList())
    }
    fragment.flightsAdapter.notifyDataSetChanged()
    // The empty layout is only ever shown here, never hidden.
    if (result.body()!!.data.list.toList().isEmpty()) {
        AppUtils.showView(fragment.binding.emptyLayout)
    }
}
