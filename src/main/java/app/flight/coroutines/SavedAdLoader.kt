/*
 * Shows a pending native ad in the SavedFragment after a 200 ms pause. When no ad is pending, it
 * returns at once without delaying.
 */
package app.flight.coroutines

import app.nativead.NativeAdManager
import com.gardarel.flightdetector.ui.SavedFragment
import kotlinx.coroutines.delay

class SavedAdLoader(val fragment: SavedFragment) {

    suspend fun load() {
        val ad = NativeAdManager.takePendingAd()
        if (ad != null) {
            delay(200L)
            fragment.showNativeAd(ad)
        }
    }
}
