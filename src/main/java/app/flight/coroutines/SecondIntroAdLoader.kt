/*
 * Shows an already loaded native ad on the second intro screen: the ad container is made visible,
 * then after a short pause NativeAdBinder fills it with the NATIVE_7B layout inside adLayout.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.ui.SecondIntroFragment
import com.google.android.gms.ads.nativead.NativeAd
import app.flightmap.showView
import app.nativead.AdType
import app.nativead.NativeAdBinder
import kotlinx.coroutines.delay

suspend fun loadSecondIntroAd(
    secondIntroFragment: SecondIntroFragment,
    activity: FragmentActivity,
    nativeAd: NativeAd,
) {
    secondIntroFragment.binding.adContainer.showView()
    // The container is already visible during this 200 ms pause, so the ad is bound into a shown
    // layout.
    delay(200)

    NativeAdBinder(activity).populateAdView(
        ad = nativeAd,
        rootLayout = secondIntroFragment.binding.adContainer,
        container = secondIntroFragment.binding.adLayout,
        adType = AdType.NATIVE_7B,
    )
}
