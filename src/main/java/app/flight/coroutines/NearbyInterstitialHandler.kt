/*
 * One callback type serves several events from NearbyFragment, and the constructor's kind fixes
 * which event an instance handles. Kind 0 opens the airport screen for a picked AirlineItem. Kinds
 * 1 and 2 restyle the two chips and choose between the point or flight results and an empty-state
 * panel. Kind 3 takes the visible map bounds and starts a flight fetch, or shows an empty state.
 * Any other kind opens flight detail for a flight id. Each branch reads and writes fields and
 * binding views on the owning fragment, so it must run on the main thread while the fragment's
 * view exists.
 */
package app.flight.coroutines

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.google.android.gms.maps.model.LatLngBounds
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showView
import app.db.cache.AirlineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Callback for [NearbyFragment]; [kind] selects which event it handles. */
class NearbyInterstitialHandler(
    val owner: NearbyFragment,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * The type of p1 depends on kind: AirlineItem for 0, nullable LatLngBounds for 3 and non-null
     * String for any other kind outside 0..3. A mismatch throws ClassCastException. Kinds 1 and 2
     * ignore p1.
     */
    override fun invoke(p1: Any?) {
        val fragment = owner
        when (kind) {
            0 -> {
                val item = p1 as AirlineItem
                fragment.showInterstitialAd("nearby_interstitial")
                val bundle = Bundle().apply {
                    putString("airportCode", item.icaoCode)
                    putString("airportName", item.name)
                }
                fragment.navigateTo(R.id.airportFragment, null, bundle)
            }
            1 -> {
                // The interstitial is preloaded before the locationRequested check, so it also
                // loads when the rest is skipped. The cast throws if the host activity is not a
                // MainActivity.
                fragment.activity?.let { (it as MainActivity).loadInterstitialAd("nearby_interstitial") }
                // While a location request is pending, the UI is left exactly as it is.
                if (fragment.locationRequested) return
                fragment.firstLoad = false
                fragment.binding.apply {
                    flightLoadingView.hideView()
                    chipAirplane.setChipBackgroundColorResource(R.color.gray)
                    chipAirplane.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    seeMapAirportButton.setChipBackgroundColorResource(R.color.blue)
                    seeMapAirportButton.setTextColor(ContextCompat.getColor(root.context, R.color.blueText))
                }
                // Non-empty pointList shows airLoadingView, and shows the banner only if ads were
                // requested. An empty list hides both and shows the no-data panel.
                if (fragment.pointList.isNotEmpty()) {
                    if (fragment.adsRequested) {
                        fragment.binding.bannerAdView.showView()
                    }

                    fragment.binding.tvLoadDataAirport.hideView()
                    fragment.binding.viewAirLoading.hideView()
                    fragment.binding.airLoadingView.showView()
                } else {
                    fragment.binding.bannerAdView.hideView()
                    fragment.binding.airLoadingView.hideView()
                    fragment.binding.tvLoadDataAirport.showView()

                    // With no activity attached, the panel is shown but its texts are not updated.
                    // Order of checks: missing permission first, then network. For example,
                    // permission granted while offline gives the no_network image and a retry
                    // button.
                    val ctx = fragment.activity
                    if (ctx != null) {
                        if (!fragment.hasAnyLocationPermission()) {
                            fragment.binding.ivViewNodata.setImageResource(R.drawable.noflight_location_not_enable)
                            fragment.binding.tvViewNodata.text = fragment.getString(R.string.fragment_flight_location_services_off)
                            fragment.binding.descViewNodata.text = fragment.getString(R.string.fragment_flight_location_services_not_enable)
                            // Only the permission case labels the button "enable". Both other
                            // cases use "retry".
                            fragment.binding.buttonRefresh.text = fragment.getString(R.string.enable)
                        } else if (ctx.isNetworkAvailable()) {
                            fragment.binding.ivViewNodata.setImageResource(R.drawable.noflight_no_airport)
                            fragment.binding.tvViewNodata.text = ctx.getString(R.string.no_airport_near_location)
                            fragment.binding.descViewNodata.text = ctx.getString(R.string.no_airpot_desc)
                            fragment.binding.buttonRefresh.text = fragment.getString(R.string.retry)
                        } else {
                            fragment.binding.ivViewNodata.setImageResource(R.drawable.no_network)
                            fragment.binding.tvViewNodata.text = ctx.getString(R.string.alert_no_network_error)
                            fragment.binding.descViewNodata.text = ctx.getString(R.string.ios_no_internet_error)
                            fragment.binding.buttonRefresh.text = fragment.getString(R.string.retry)
                        }
                    }
                }
            }
            2 -> {
                fragment.activity?.let { (it as MainActivity).loadInterstitialAd("nearby_interstitial") }
                if (fragment.locationRequested) return
                fragment.binding.apply {
                    airLoadingView.hideView()
                    // firstLoad is a fragment field even though it is set inside binding.apply. It
                    // is true here and false in kind 1.
                    fragment.firstLoad = true
                    seeMapAirportButton.setChipBackgroundColorResource(R.color.gray)
                    seeMapAirportButton.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    chipAirplane.setChipBackgroundColorResource(R.color.blue)
                    chipAirplane.setTextColor(ContextCompat.getColor(root.context, R.color.blueText))
                }
                if (fragment.flightList.isNotEmpty()) {
                    if (fragment.adsRequested) {
                        fragment.binding.bannerAdView.showView()
                    }

                    fragment.binding.tvLoadDataAirport.hideView()
                    fragment.binding.viewAirLoading.hideView()
                    fragment.binding.flightLoadingView.showView()
                } else {
                    fragment.binding.bannerAdView.hideView()
                    fragment.binding.flightLoadingView.hideView()
                    fragment.binding.tvLoadDataAirport.showView()
                }
            }
            3 -> {
                // A null value skips the fetch and falls through to the empty-state branch, but
                // only when no flights are loaded.
                val latLngBounds = p1 as LatLngBounds?
                if (latLngBounds != null && fragment.flightList.isEmpty()) {
                    if (fragment.hasAnyLocationPermission()) {
                        fragment.binding.tvLoadDataAirport.hideView()
                        // "neLat,neLng,swLat,swLng"
                        val boundMap = latLngBounds.let {
                            // Joins the corners in NE-then-SW order, using Double.toString. For
                            // example, NE (51.5, -0.1) and SW (51.4, -0.2) give
                            // "51.5,-0.1,51.4,-0.2".
                            it.northeast.latitude.toString() + "," + it.northeast.longitude + "," + it.southwest.latitude + "," + it.southwest.longitude
                        }
                        fragment.mapModel.bounds = boundMap
                        // The fetch runs on the IO dispatcher inside the fragment's
                        // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
                        fragment.lifecycleScope.launch(Dispatchers.IO) { flightButtonPressJob(fragment) }
                    }
                } else if (fragment.flightList.isEmpty()) {
                    fragment.binding.airLoadingView.hideView()
                    fragment.binding.viewAirLoading.hideView()
                    fragment.binding.tvLoadDataAirport.showView()
                    fragment.binding.flightLoadingView.hideView()
                    val ctx = fragment.activity
                    if (ctx != null) {
                        // Unlike kind 1, this branch has no permission case. Only network
                        // availability picks the message.
                        if (ctx.isNetworkAvailable()) {
                            fragment.binding.ivViewNodata.setImageResource(R.drawable.noflight_no_airport)
                            fragment.binding.tvViewNodata.text = fragment.getString(R.string.fragment_flight_no_flight_nearby)
                            fragment.binding.descViewNodata.text = fragment.getString(R.string.fragment_flight_no_flight_nearby_desc)
                            fragment.binding.buttonRefresh.text = fragment.getString(R.string.retry)
                        } else {
                            fragment.binding.ivViewNodata.setImageResource(R.drawable.no_network)
                            fragment.binding.tvViewNodata.text = fragment.getString(R.string.alert_no_network_error)
                            fragment.binding.descViewNodata.text = fragment.getString(R.string.ios_no_internet_error)
                            fragment.binding.buttonRefresh.text = fragment.getString(R.string.retry)
                        }
                    }
                }
            }
            else -> {
                val fid = p1 as String
                fragment.showInterstitialAd("nearby_interstitial")
                // Clears the three shared flight models before navigating with the new fid, so no
                // values from an earlier selection remain in AppConfig.
                AppConfig.flightRouteModel = null
                AppConfig.flightPlanModel = null
                AppConfig.flightStatusModel = null
                val bundle = Bundle().apply {
                    putString("fid", fid)
                }
                fragment.navigateTo(R.id.detailFlightFragment, null, bundle)
            }
        }
    }
}
