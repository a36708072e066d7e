/*
 * Takes any pending ad from NativeAdManager and, when one exists, shows the container, waits 200
 * ms and passes the ad to the fragment; with no pending ad nothing changes.
 */
package app.flight.coroutines

import app.flightmap.showView
import app.nativead.NativeAdManager
import com.gardarel.flightdetector.ui.InfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadNativeAdContinuation(
    private val fragment: InfoFragment
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nativeAd = NativeAdManager.takePendingAd()
        if (nativeAd != null) {
            fragment.binding.adContainer.showView()
            delay(200)
            fragment.showNativeAd(nativeAd)
        }
    }
}
