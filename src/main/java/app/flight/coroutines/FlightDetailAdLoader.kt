/*
 * Shows a pending native ad in a FlightDetailFragment. It takes the ad, hides the placeholder,
 * waits 200 ms, then hands the ad to the fragment.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.delay
import app.nativead.NativeAdManager
import app.flightmap.hideView

internal class FlightDetailAdLoader(
    private val fragment: FlightDetailFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The coroutine-block form AdapterBase kind 5 launches. */
    constructor(fragment: FlightDetailFragment, continuation: Any?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // With no pending ad the method returns at once and the placeholder stays visible.
        val ad = NativeAdManager.takePendingAd() ?: return

        fragment.binding.adPlaceholder.hideView()

        delay(200)

        fragment.showNativeAd(ad)
    }
}
