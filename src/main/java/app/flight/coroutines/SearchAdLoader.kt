package app.flight.coroutines

import androidx.constraintlayout.widget.ConstraintLayout
import app.nativead.NativeAdManager
import app.flightmap.showView
import com.gardarel.flightdetector.ui.SearchFragment
import kotlinx.coroutines.delay

suspend fun SearchFragment.loadSearchAd() {
    // takePendingAd returns null when no ad is waiting; then the container stays as it is.
    val pendingAd = NativeAdManager.takePendingAd() ?: return
    (binding.adContainer as ConstraintLayout).showView()
    // The container is shown first and the ad is bound 200 ms later.
    delay(200)
    showNativeAd(pendingAd)
}
