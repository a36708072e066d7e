/*
 * Holds process-wide interstitial state and decides whether an ad may be shown. loadAd starts a
 * load only when no ad is held and none is in flight, and InterstitialLoadCallback stores the
 * result in loadedAd and clears isLoading. showAd and showAdThenCallback first set isShowRequested
 * so repeated calls are dropped until it is cleared, then check the gating rules, and either go on
 * to show the stored ad or start a load and continue the caller without an ad. After a shown ad is
 * dismissed, both timestamps are updated and a new load is started if no ad is held or loading.
 */
package app.ads

import com.gardarel.flightdetector.R
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.flightmap.AppConfig
import app.ui.ExecutorTrace
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.TimeUnit

object InterstitialAdManager {
    const val TAG = "InterstitialAdoTag"

    /**
     * Slot read by showAdCoroutine for the splash ad and emptied when that ad is shown; loadAd and
     * InterstitialLoadCallback never write it.
     */
    @JvmField
    var secondaryAd: InterstitialAd? = null
    /**
     * Epoch millis of the last dismissed interstitial; a show needs more than 10 seconds since
     * this value.
     */
    var lastInterstitialTime: Long = 0

    /**
     * Set by InterstitialLoadCallback.onAdLoaded and cleared on impression or on failure to show,
     * so a non-null value is an ad that has not been shown yet.
     */
    var loadedAd: InterstitialAd? = null

    /**
     * True from the InterstitialAd.load call until its load callback fires; every load path checks
     * it to avoid parallel loads.
     */
    var isLoading = false

    /**
     * Re-entry guard: set at the start of a show request and cleared when that request ends, so
     * calls made while a show is pending return at once.
     */
    var isShowRequested = false

    var isAdShowing = false

    /**
     * Starts at 0, so secondsSince gives a very large number and the first request passes the
     * interval checks.
     */
    var lastShownTime: Long = 0
    var isSuppressed = false
    /**
     * The test against it is strict and uses truncated seconds: with 50, a request 50.9 s after
     * the last show gives 50 and is refused, while 51 s is allowed.
     */
    var minIntervalSeconds = 50
    var adsEnabled = true
    var debugEnabled = false

    /**
     * Checks only that the active network has a Wi-Fi, cellular or Ethernet transport, not that it
     * actually reaches the internet; a missing network or capabilities gives false.
     */
    fun hasInternet(activity: Activity): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Whole seconds since millis, truncated by toSeconds; for example 12,999 ms ago gives 12. A
     * millis in the future gives a negative value, which fails every > check.
     */
    fun secondsSince(millis: Long): Int =
        TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - millis).toInt()

    /**
     * isLoading is set before the asynchronous load starts, so a second call made before the load
     * callback fires is ignored.
     */
    fun loadAd(activity: Activity, adUnitId: String) {
        if (AppConfig.adsRemoved || loadedAd != null || isLoading) return

        isLoading = true
        Log.i(TAG, "Ad load called.")
        InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback())
    }

    fun showAd(
        activity: Activity,
        adUnitId: String,
        debug: Boolean,
        shouldInvokeCallback: Boolean,
        callback: (Boolean) -> Unit
    ) {
        if (isShowRequested) return
        isShowRequested = true

        // All six conditions must hold; lastShownTime needs more than minIntervalSeconds while
        // lastInterstitialTime needs only more than 10 seconds, and a suppressed rewarded ad state
        // blocks interstitials as well.
        val shouldShow = !AppConfig.adsRemoved &&
                hasInternet(activity) &&
                !isSuppressed &&
                secondsSince(lastShownTime) > minIntervalSeconds &&
                secondsSince(lastInterstitialTime) > 10 &&
                !RewardedAdState.isSuppressed

        if (shouldShow) {
            // With debug off, no loading dialog is shown and the 500 ms wait below is skipped.
            if (debug) ExecutorTrace.showLoadingDialog(activity, activity.getString(R.string.pr_loading_ad))
            Log.i(TAG, "Ad Show")

            if (loadedAd != null) {
                // The optional wait runs off the main thread, and the show step is then switched
                // back to Main, where UI work must run.
                CoroutineScope(Dispatchers.IO).launch {
                    if (debug) delay(500)
                    withContext(Dispatchers.Main) {
                        loadAdCoroutine(activity, shouldInvokeCallback, callback, adUnitId)
                    }
                }
            } else {
                // No ad is ready: a load is started for a later request and the caller gets false
                // at once, with isShowRequested cleared first so the next request is accepted.
                loadAd(activity, adUnitId)
                // The dismiss is skipped for a finishing or destroyed activity, and an
                // IllegalArgumentException thrown by dismiss is caught so a stale dialog cannot
                // end the flow.
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ExecutorTrace.loadingDialog?.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                isShowRequested = false
                callback.invoke(false)
            }
        } else {
            Log.i(TAG, "time difference ${secondsSince(lastShownTime)}")
            isShowRequested = false
            callback.invoke(false)
        }
    }

    /**
     * Uses the same gating as showAd, but always shows the loading dialog, waits 500 ms and shows
     * the stored ad itself; whatsNewCallback runs when the ad is closed or fails to show, and at
     * once when no ad is shown.
     */
    fun showAdThenCallback(activity: Activity, whatsNewCallback: () -> Unit, adUnitId: String) {
        if (isShowRequested) return
        isShowRequested = true

        val shouldShow = !AppConfig.adsRemoved &&
                hasInternet(activity) &&
                !isSuppressed &&
                secondsSince(lastShownTime) > minIntervalSeconds &&
                secondsSince(lastInterstitialTime) > 10 &&
                !RewardedAdState.isSuppressed

        if (shouldShow) {
            ExecutorTrace.showLoadingDialog(activity, activity.getString(R.string.pr_loading_ad))
            Log.i(TAG, "Ad Show")

            if (loadedAd != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        // isSuppressed is checked again because it may have changed during the
                        // delay; if set, no ad is shown and the caller is continued at once.
                        if (!isSuppressed) {
                            try {
                                if (!activity.isFinishing && !activity.isDestroyed) {
                                    ExecutorTrace.loadingDialog?.dismiss()
                                }
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                            isAdShowing = true
                            loadedAd?.let { it.show(activity) }
                            loadedAd?.let { ad ->
                                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    // On close, flags are cleared and the caller continued first,
                                    // then a reload starts if the slot is empty, and both
                                    // timestamps are set last so the gating counts from this
                                    // close.
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        Log.i(TAG, "onAdDismissedFullScreenContent: Normal")
                                        isAdShowing = false
                                        try {
                                            if (!activity.isFinishing && !activity.isDestroyed) {
                                                ExecutorTrace.loadingDialog?.dismiss()
                                            }
                                        } catch (e: IllegalArgumentException) {
                                            e.printStackTrace()
                                        }
                                        isShowRequested = false
                                        whatsNewCallback.invoke()
                                        if (!AppConfig.adsRemoved && loadedAd == null && !isLoading) {
                                            isLoading = true
                                            Log.i(TAG, "Ad load called.")
                                            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback())
                                        }
                                        lastShownTime = Calendar.getInstance().timeInMillis
                                        lastInterstitialTime = Calendar.getInstance().timeInMillis
                                    }

                                    // A failed show drops the ad and starts a new load, but
                                    // lastShownTime is left unchanged, so the next request is not
                                    // held back by the interval.
                                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                        super.onAdFailedToShowFullScreenContent(adError)
                                        Log.i(TAG, "onAdFailedToShowFullScreenContent: Normal ${adError.message}")
                                        isAdShowing = false
                                        try {
                                            if (!activity.isFinishing && !activity.isDestroyed) {
                                                ExecutorTrace.loadingDialog?.dismiss()
                                            }
                                        } catch (e: IllegalArgumentException) {
                                            e.printStackTrace()
                                        }
                                        isShowRequested = false
                                        loadedAd = null
                                        if (!AppConfig.adsRemoved && !isLoading) {
                                            isLoading = true
                                            Log.i(TAG, "Ad load called.")
                                            InterstitialAd.load(activity, adUnitId, AdRequest.Builder().build(), InterstitialLoadCallback())
                                        }
                                        whatsNewCallback.invoke()
                                    }

                                    // Emptying loadedAd at impression, while the ad is still on
                                    // screen, is what lets the dismiss handler's loadedAd == null
                                    // test pass and start the reload.
                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        Log.i(TAG, "onAdImpression: Normal")
                                        loadedAd = null
                                        try {
                                            if (!activity.isFinishing && !activity.isDestroyed) {
                                                ExecutorTrace.loadingDialog?.dismiss()
                                            }
                                        } catch (e: IllegalArgumentException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } else {
                            isShowRequested = false
                            whatsNewCallback.invoke()
                        }
                        // Runs after both branches, so the loading dialog is dismissed whether or
                        // not an ad was shown.
                        try {
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                ExecutorTrace.loadingDialog?.dismiss()
                            }
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                loadAd(activity, adUnitId)
                try {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        ExecutorTrace.loadingDialog?.dismiss()
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                isShowRequested = false
                whatsNewCallback.invoke()
            }
        } else {
            // The log reports only the gap since lastShownTime, whichever condition actually
            // failed.
            Log.i(TAG, "time difference ${secondsSince(lastShownTime)}")
            isShowRequested = false
            whatsNewCallback.invoke()
        }
    }
}
