/*
 * Replaces the loading shimmer with the error view, stopping the shimmer before hiding it; used
 * when the detail request fails or throws.
 */
package airline.detail

import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment

class LoadingHider(private val fragment: AirportDetailFragment) {
    suspend fun invoke() {
        fragment.binding.loadingView.stopShimmer()
        fragment.binding.loadingView.hideView()
        fragment.binding.errorView.showView()
    }
}
