/*
 * Makes the languages screen's ad container visible, waits 200 ms, then fills it with the native
 * ad in the NATIVE_7B layout through NativeAdBinder. run suspends, so it must be called from a
 * coroutine.
 */
package app.flight.coroutines

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.ui.LanguagesFragment
import com.google.android.gms.ads.nativead.NativeAd
import app.nativead.AdType
import app.nativead.NativeAdBinder
import app.flightmap.showView
import kotlinx.coroutines.delay

// Delays briefly then shows the native ad in the languages screen
class NativeAdShowTask(private val fragment: LanguagesFragment, private val activity: FragmentActivity, private val ad: NativeAd) {
    suspend fun run() {
        showView(fragment.binding.adContainer as ConstraintLayout)
        delay(200L)
        // adContainer and adFrame are cast to ConstraintLayout and FrameLayout, so other view
        // types would throw.
        NativeAdBinder(activity).populateAdView(
            ad,
            fragment.binding.adContainer as ConstraintLayout,
            fragment.binding.adFrame as FrameLayout,
            AdType.NATIVE_7B
        )
    }
}
