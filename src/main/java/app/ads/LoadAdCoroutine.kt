/*
 * Shows the cached interstitial from InterstitialAdManager on the given activity, or reports false
 * at once when none is loaded.
 */
package app.ads

import android.app.Activity

/** Shows the cached interstitial; InterstitialShowCallback reports back and preloads the next one. */
internal fun loadAdCoroutine(
    activity: Activity,
    shouldInvokeCallback: Boolean,
    callback: (Boolean) -> Unit,
    adUnitId: String
) {
    val ad = InterstitialAdManager.loadedAd
    if (ad == null) {
        // No show follows, so the pending show request is cleared before reporting.
        InterstitialAdManager.isShowRequested = false
        callback(false)
        return
    }
    InterstitialAdManager.isAdShowing = true
    ad.fullScreenContentCallback = InterstitialShowCallback(shouldInvokeCallback, callback, activity, adUnitId)
    ad.show(activity)
}
