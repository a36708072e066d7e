/*
 * Holds one shared rewarded interstitial ad with its loading and showing flags, and drives loading
 * and showing it. loadRewardedAd asks the Mobile Ads SDK for an ad only when the slot is empty,
 * and RewardedLoadCallback fills the slot and reports the outcome. When an ad is already held, the
 * caller is told it is ready after a delay on the main thread. showRewardedAd shows the held ad
 * when the network and the shared AdState allow it, then empties the slot once the ad is dismissed
 * or fails to show.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import app.flight.coroutines.PollingTimer
import app.providers.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RewardedAdState {
    var rewardedAd: RewardedInterstitialAd? = null
    @JvmField
    var isLoading = false
    var isShowing = false
    /** A rewarded ad on screen holds back the interstitials. */
    val isSuppressed get() = isShowing
    /**
     * Only Wi-Fi, cellular or Ethernet transport counts as online; no active network, no
     * capabilities or any other transport gives false.
     */
    fun isNetworkAvailable(activity: Activity): Boolean {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    fun loadRewardedAd(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        // A held ad is reused instead of reloaded, so the slot holds at most one ad.
        if (rewardedAd == null) {
            Log.i("RewardedAdTAG", "Rewarded Ad load called")
            isLoading = true
            val adRequest = AdRequest.Builder().build()
            RewardedInterstitialAd.load(
                activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, RewardedLoadCallback(callback)
            )
            // Fallback timer started alongside the load request
            PollingTimer(ActionHandler(callback, -1)).start()
        } else {
            // rewardedShowTimeout reports true after 700 ms in a fresh Main scope, so the callback
            // still arrives later, as it does after a real load.
            CoroutineScope(Dispatchers.Main).launch {
                rewardedShowTimeout(callback)
            }
        }

    }

    fun showRewarded(activity: Activity, callback: (Int) -> Unit) = showRewardedAd(activity, callback)

    /** callback gets the result code its readers take: 2 when the reward was earned, else 1. */
    fun showRewardedAd(activity: Activity, callback: (Int) -> Unit) {
        // Shared state between the reward listener and the full-screen callback
        var earned = false
        // When offline, when no ad is held, when AdState reports suppressed or showing, or when
        // debugEnabled is true, nothing is shown and callback is not called.
        if (isNetworkAvailable(activity)) {
            if (rewardedAd != null && !AdState.isSuppressed && !AdState.isAdShowing && !AdState.debugEnabled) {
                isShowing = true
                // The reward listener only sets earned, which the dismissal handler reads
                // afterwards, so an ad closed before the reward yields 1.
                rewardedAd?.show(activity) { earned = true }
                rewardedAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Each dismissal empties the slot, so the next show needs a new
                        // loadRewardedAd.
                        rewardedAd = null
                        isShowing = false
                        callback(if (earned) 2 else 1)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        rewardedAd = null
                        isShowing = false
                    }
                }
            }
        }
    }
}
