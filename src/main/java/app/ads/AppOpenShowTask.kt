package app.ads

import kotlinx.coroutines.delay

// Shows the loaded app-open ad on the current activity after a short delay.
suspend fun AppOpenAdManager.showAppOpenAfterDelay() {
    // Waits 150 ms first, so the activity is read only after the delay.
    delay(150L)
    // Returns without showing when no activity is current after the wait.
    val actyivity = currentActivity ?: return
    loadedAd?.show(actyivity)

}
