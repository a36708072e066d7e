/*
 * Shows a pending native ad on the search screen by taking it from NativeAdManager, revealing the
 * ad container, waiting 200 ms and then displaying it.
 */
package app.flight.coroutines

import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.NativeAdManager
import app.flightmap.showView
import com.gardarel.flightdetector.ui.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun SearchFragment.loadSearchAd() {
    // With no pending ad, the function returns before the container is touched, so nothing becomes
    // visible.
    val pendingAd = NativeAdManager.takePendingAd() ?: return
    (binding.adContainer as ConstraintLayout).showView()
    delay(200)
    showNativeAd(pendingAd)
}

/** Launch-block form of loadSearchAd used by the native-ad callback (AdapterBase kind 7): SearchAdLoader(fragment, null). */
class SearchAdLoader(
    private val fragment: SearchFragment,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadSearchAd()
}
