/*
 * Runs the splash interstitial sequence: a loading dialog is shown on the main thread, the
 * coroutine waits 600 ms, and then the ad held in InterstitialAdManager.secondaryAd is shown. The
 * caller's callback runs after that ad closes or fails to show, or at once when no ad can be
 * shown. The suspend function does the work, and the class wraps it so it can be passed where a
 * suspend block taking a CoroutineScope is expected.
 */
package app.ads

import com.gardarel.flightdetector.R
import androidx.fragment.app.FragmentActivity
import app.ui.ExecutorTrace
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.coroutines.Continuation

/**
 * Both UI steps are switched to Dispatchers.Main, so this may be called from any dispatcher; the
 * 600 ms delay between them runs on the caller's dispatcher.
 */
internal suspend fun adFlow(
    activity: FragmentActivity,
    callback: () -> Unit
) {
    withContext(Dispatchers.Main) {
        loadingDialogCoroutine(activity)
    }
    delay(600)
    withContext(Dispatchers.Main) {
        showAdCoroutine(activity, callback)
    }
}

/** adFlow as a coroutine block for launch(). */
class AdFlowCoroutine(
    private val activity: FragmentActivity,
    private val callback: () -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = adFlow(activity, callback)
}

internal fun loadingDialogCoroutine(activity: FragmentActivity) {
    ExecutorTrace.showLoadingDialog(activity, activity.getString(R.string.pr_loading_ad))
}

/** Shows the splash interstitial; callback runs once it is closed, fails, or when there is none. */
internal fun showAdCoroutine(activity: FragmentActivity, callback: () -> Unit) {
    val ad = InterstitialAdManager.secondaryAd
    if (ad == null || activity.isFinishing || activity.isDestroyed) {
        ExecutorTrace.loadingDialog?.dismiss()
        callback()
        return
    }
    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdShowedFullScreenContent() {
            ExecutorTrace.loadingDialog?.dismiss()
        }

        override fun onAdDismissedFullScreenContent() {
            InterstitialAdManager.isAdShowing = false
            InterstitialAdManager.lastShownTime = Calendar.getInstance().timeInMillis
            InterstitialAdManager.lastInterstitialTime = Calendar.getInstance().timeInMillis
            callback()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            InterstitialAdManager.isAdShowing = false
            ExecutorTrace.loadingDialog?.dismiss()
            callback()
        }
    }
    // The ad is taken out of the shared slot before show, so a second call finds null and runs its
    // callback straight away rather than showing the same ad again.
    InterstitialAdManager.secondaryAd = null
    InterstitialAdManager.isAdShowing = true
    ad.show(activity)
}
