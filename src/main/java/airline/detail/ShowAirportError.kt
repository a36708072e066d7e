/*
 * Shows an interstitial ad with the ad unit from resources; its callback restores the fragment's
 * views and then runs handleAirportSuccess.
 */
package airline.detail

import app.ads.InterstitialAdManager
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.airport.AirportDetail
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment

fun AirportDetailFragment.showAirportError(airport: AirportDetail) {
    InterstitialAdManager.showAd(
        requireActivity(),
        getString(R.string.admobs_fullscreen_inter),
        true,
        true
    ) {
        showViews()
        handleAirportSuccess(airport)
    }
}
