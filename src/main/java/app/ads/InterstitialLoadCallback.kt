/*
 * Receives the result of each InterstitialAd.load started in this package and writes it into
 * InterstitialAdManager: a loaded ad fills loadedAd, a failure leaves it null, and both outcomes
 * clear isLoading so that the next load is allowed.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.i(InterstitialAdManager.TAG, loadAdError.message)
        InterstitialAdManager.loadedAd = null
        InterstitialAdManager.isLoading = false
        Log.i(InterstitialAdManager.TAG, "Ad failed to load " + loadAdError.message)
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.i(InterstitialAdManager.TAG, "Ad Loaded")
        InterstitialAdManager.loadedAd = interstitialAd
        InterstitialAdManager.isLoading = false
    }
}
