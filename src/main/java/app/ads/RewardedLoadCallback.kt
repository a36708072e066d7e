/*
 * Load callback that stores the outcome of a rewarded interstitial request in RewardedAdState and
 * reports it to the caller, true when an ad loaded and false when loading failed, clearing the
 * loading flag in both cases.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class RewardedLoadCallback(private val callback: (Boolean) -> Unit) : RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        with(RewardedAdState) {
            isLoading = false
            rewardedAd = null
            Log.i("RewardedAdTAG", "Rewarded Ad load failed $adError")
            callback(false)
        }

    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        // The ad is stored before callback(true), so the caller can show it at once.
        RewardedAdState.rewardedAd = ad
        RewardedAdState.isLoading = false

        callback(true)

        Log.i("RewardedAdTAG", "Rewarded Ad loaded")
        super.onAdLoaded(ad)
    }
}
