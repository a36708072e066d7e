/*
 * Full-screen callback for the app-open ad that keeps the shared showing flags in step with the ad
 * and, on dismissal, records when it closed and preloads a replacement.
 */
package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Calendar

class AppOpenDismissCallback(private val appOpenManager: AppOpenAdManager) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        with(appOpenManager) {
            // A dismissed ad can't be shown again, so the slot is emptied before loadAd fills it
            // anew.
            loadedAd = null
            AppOpenAdManager.isShowing = false
            AdState.isAdShowing = false
            lastShownTime = Calendar.getInstance().timeInMillis
            // The same dismissal time is written as the last interstitial time, so checks against
            // either value count from this ad.
            AdState.lastInterstitialTime = Calendar.getInstance().timeInMillis
            // Preload the next app-open ad
            loadAd()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    override fun onAdShowedFullScreenContent() {
        AppOpenAdManager.isShowing = true
        AdState.isAdShowing = true
    }
}
