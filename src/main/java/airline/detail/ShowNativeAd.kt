/*
 * If a pending native ad exists, reveals the ad container, waits 200 ms, then passes the ad to the
 * one-argument showNativeAd.
 */
package airline.detail

import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import app.flightmap.showView
import kotlinx.coroutines.delay
import app.nativead.NativeAdManager

suspend fun AirportDetailFragment.showNativeAd() {
    NativeAdManager.takePendingAd()?.let {
        binding.adContainer.showView()
        delay(200)
        showNativeAd(it)
    }
}
