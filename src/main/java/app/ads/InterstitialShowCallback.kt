/*
 * Full-screen callback for a shown interstitial that updates InterstitialAdManager state as the ad
 * moves through impression, dismissal or failure to show. shouldInvokeCallback chooses which event
 * continues the caller: when it is true the callback runs on dismissal, and when it is false it
 * runs at impression, so the caller is not kept waiting until the ad is closed. A failure to show
 * always invokes the callback. Dismissal and failure both clear isShowRequested and start a new
 * load when no ad is held and none is loading.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.flightmap.AppConfig
import app.ui.ExecutorTrace
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Calendar

internal class InterstitialShowCallback(
    val shouldInvokeCallback: Boolean,
    val callback: (Boolean) -> Unit,
    val activity: Activity,
    val adUnitId: String
) : FullScreenContentCallback() {
    /**
     * The reload check runs after the caller is continued, and the timestamps are set last, so the
     * interval gating counts from this close.
     */
    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        Log.i(InterstitialAdManager.TAG, "onAdDismissedFullScreenContent: Normal")
        InterstitialAdManager.isAdShowing = false
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExecutorTrace.loadingDialog?.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        InterstitialAdManager.isShowRequested = false
        if (shouldInvokeCallback) callback.invoke(false)
        if (!AppConfig.adsRemoved && InterstitialAdManager.loadedAd == null &&
            !InterstitialAdManager.isLoading) {
            InterstitialAdManager.isLoading = true
            Log.i(InterstitialAdManager.TAG, "Ad load called.")
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback())
        }
        InterstitialAdManager.lastShownTime = Calendar.getInstance().timeInMillis
        InterstitialAdManager.lastInterstitialTime = Calendar.getInstance().timeInMillis
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        Log.i(InterstitialAdManager.TAG, "onAdFailedToShowFullScreenContent: Normal ${adError.message}")
        InterstitialAdManager.isAdShowing = false
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExecutorTrace.loadingDialog?.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        InterstitialAdManager.isShowRequested = false
        // The failed ad is dropped so it is not offered again; with loadedAd now null, the reload
        // below needs only ads enabled and no load in flight.
        InterstitialAdManager.loadedAd = null
        if (!AppConfig.adsRemoved &&
            !InterstitialAdManager.isLoading) {
            InterstitialAdManager.isLoading = true
            Log.i(InterstitialAdManager.TAG, "Ad load called.")
            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback())
        }
        callback.invoke(false)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Log.i(InterstitialAdManager.TAG, "onAdImpression: Normal")
        // Clearing the slot here lets the later dismiss handler's loadedAd == null test pass, so a
        // fresh ad is requested after the close.
        InterstitialAdManager.loadedAd = null
        if (!shouldInvokeCallback) callback.invoke(false)
        try {
            if (!activity.isFinishing && !activity.isDestroyed) {
                ExecutorTrace.loadingDialog?.dismiss()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
