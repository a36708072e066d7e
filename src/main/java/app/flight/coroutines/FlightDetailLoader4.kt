/*
 * Handles a flight detail response. A successful response with a body builds the detail views,
 * swaps the loading view for the content, stores the new flight data and launches an update of the
 * views on the main thread. Anything else hides the loading view and shows the error panel.
 */
package app.flight.coroutines

import androidx.lifecycle.lifecycleScope
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.models.upModel.SimpleFlightDetail
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun FlightDetailLoader4(response: retrofit2.Response<*>, fragment: FlightDetailFragment) {
    if (response.isSuccessful && response.body() != null) {
        val detail = response.body() as SimpleFlightDetail
        fragment.setupDetailViews()
        showView(fragment.binding.contentContainer)
        showView(fragment.binding.detailsContainer)
        fragment.binding.loadingView.b()
        hideView(fragment.binding.loadingView)
        // cachedDetail is cleared and flightData replaced before the launch below, so the updater
        // sees the new data.
        fragment.cachedDetail = null
        fragment.flightData = detail.data
        // The update runs in a separate coroutine tied to the fragment's lifecycle, so this
        // function returns without waiting for it and the update is cancelled if the fragment is
        // destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            FlightDetailUpdater2(fragment).run()
        }
    } else {
        fragment.binding.loadingView.b()
        hideView(fragment.binding.loadingView)
        showView(fragment.binding.errorLayout)
    }
}
