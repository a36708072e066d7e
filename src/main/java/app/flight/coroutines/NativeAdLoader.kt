package app.flight.coroutines

import app.flightmap.hideView
import app.flightmap.showView
import app.nativead.NativeAdManager
import kotlinx.coroutines.delay

// Shows a pending native ad, if there is one, after a short delay.
class NativeAdLoader(private val host: NearbyFragment) {

    suspend fun run() {
        // With no pending ad, nothing changes and adsRequested keeps its old value.
        val ad = NativeAdManager.takePendingAd() ?: return
        showView(host.binding.nativeAdContainer)
        hideView(host.binding.adLoadingView)
        // The container is shown and the loading view hidden before the 200 ms pause, then the ad
        // is shown.
        delay(200L)
        host.showAd(ad)
        // This is set only after an ad was actually shown.
        host.adsRequested = true
    }
}
