package app.flight.coroutines

import app.flightmap.AppUtils
import com.gardarel.flightdetector.models.upModel.AirportScheduleUpModel
import com.gardarel.flightdetector.ui.SearchFlightFragment
import f9.O_2

suspend fun searchResultJob(
    fragment: SearchFlightFragment,
    result: O_2<AirportScheduleUpModel>
) {
    fragment.binding.loadingView.b()
    AppUtils.hideView(fragment.binding.loadingView)
    AppUtils.showView(fragment.binding.flightsRecycler)
    // The !! throws NullPointerException when the result holds no body.
    fragment.flightsAdapter.updateData(T7.k.r0(result.b!!.data.list))
    // An empty list shows emptyLayout. A non-empty one leaves it untouched here.
    if (T7.k.r0(result.b!!.data.list).isEmpty()) {
        AppUtils.showView(fragment.binding.emptyLayout)
    }
}
