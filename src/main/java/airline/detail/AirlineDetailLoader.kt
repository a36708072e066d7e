/*
 * Fetches the flight list for the fragment's airline code and replaces the shimmer placeholder
 * with either the list or the error layout. The fetch runs in the caller's context, and every view
 * change runs on Main. For non-premium users who are online, a successful load also shows a
 * pending native ad. When no ad is held, it preloads one and registers a listener.
 */
package airline.detail

import android.util.Log
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.setViewVisible
import app.flightmap.showView
import app.nativead.NativeAdManager
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.gardarel.flightdetector.models.upModel.AirportScheduleUpModel
import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listeners.AdDismissListener

/**
 * Loads the airline's flights and shows them, or shows the error layout when loading fails.
 */
internal class AirlineDetailLoader(private val fragment: AirlineDetailFragment) {
    suspend fun load() {
        // Any exception from the fetch or from the UI block ends in onFailure, which shows the
        // error layout just as an unsuccessful response does.
        runCatching {
            val resolvedAirlineDetail =
              fragment.viewModel.value.fetchFlightDetail(fragment.airlineCode)
            Log.e("AirlineDetailFragment", "getAirlineDetail: $resolvedAirlineDetail")
            withContext(Dispatchers.Main) {
                if (
                  resolvedAirlineDetail.isSuccessful && resolvedAirlineDetail.body() != null
                ) {
                    val airlineActivity = fragment.activity
                    // Ads are skipped when the fragment is detached, the user is premium or the
                    // network is unavailable.
                    if (airlineActivity != null && !AppConfig.isPremium &&
                      isNetworkAvailable(airlineActivity)
                    ) {
                        val pendingAd = NativeAdManager.takePendingAd()
                        if (pendingAd != null) {
                            AirlineDetailFragment.showNativeAd(fragment, pendingAd)
                        } else {
                            fragment.activity?.let { activity ->
                                if (!AppConfig.isPremium) {
                                    // The ad container is made visible while the preload runs, and
                                    // each such load replaces NativeAdManager's listener.
                                    fragment.binding.adContainer.setViewVisible(true)
                                    NativeAdManager.preloadNativeAd(
                                      activity,
                                      activity.getString(R.string.native_id_airline_details),
                                      "airline_detail",
                                    )
                                    NativeAdManager.listener = AdDismissListener(fragment, 9)
                                }
                            }
                        }
                    }
                    fragment.binding.scrollView.showView()
                    fragment.binding.cardView.showView()
                    fragment.binding.shimmer.stopShimmer()
                    fragment.binding.shimmer.hideView()
                    // A null data or list submits null, which clears the adapter's current list.
                    val flights: ArrayList<FlightDetail>? =
                      (resolvedAirlineDetail.body() as AirportScheduleUpModel?)?.data?.list
                    fragment.flightsAdapter.differ.submitList(flights as List<Any>?)
                } else {
                    fragment.binding.shimmer.stopShimmer()
                    fragment.binding.shimmer.hideView()
                    fragment.binding.errorLayout.showView()
                }
            }
        }.onFailure {
            // The failure block can run off Main when the fetch throws, so it switches to Main
            // before touching views.
            withContext(Dispatchers.Main) {
                fragment.binding.shimmer.stopShimmer()
                fragment.binding.shimmer.hideView()
                fragment.binding.errorLayout.showView()
            }
        }
    }
}
