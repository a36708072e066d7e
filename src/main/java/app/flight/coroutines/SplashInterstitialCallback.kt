/*
 * Load callback for an interstitial ad. A loaded ad is stored in
 * InterstitialAdManager.secondaryAd. A failed load clears that field and sets the splash
 * fragment's initialized flag, which is never set on success.
 */
package app.flight.coroutines

import app.ads.InterstitialAdManager
import com.gardarel.flightdetector.ui.SplashFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class SplashInterstitialCallback(private val fragment: SplashFragment) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        InterstitialAdManager.secondaryAd = interstitialAd
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialAdManager.secondaryAd = null
        fragment.initialized = true
    }
}
