/*
 * Shows a pending native ad on the airline detail screen when run as a coroutine block. It takes
 * the ad held by NativeAdManager, shows the ad container, waits 200 ms, then passes the ad to
 * AirlineDetailFragment.showNativeAd.
 */
package airline.detail

import app.flightmap.showView
import app.nativead.NativeAdManager
import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class AirlineAdPresenter(private val fragment: AirlineDetailFragment) : suspend (CoroutineScope) -> Unit {
    // Launch-block form used by the native-ad callback (AdapterBase kind 9): AirlineAdPresenter(fragment, null).
    constructor(fragment: AirlineDetailFragment, continuation: Any?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = present()

    suspend fun present() {
        // With no pending ad it returns before the container is touched.
        val pendingAd = NativeAdManager.takePendingAd() ?: return
        fragment.binding.adContainer.showView()
        delay(200)
        AirlineDetailFragment.showNativeAd(fragment, pendingAd)
    }
}
