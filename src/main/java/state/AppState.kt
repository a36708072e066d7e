/*
 * Reads and writes pass straight through to InterstitialAdManager.isSuppressed, so AppState holds
 * no flag of its own.
 */
package state

import app.ads.InterstitialAdManager

/** Whether MainActivity is paused: the same flag as InterstitialAdManager.isSuppressed (no interstitial while paused). */
object AppState {
    var debug: Boolean
        get() = InterstitialAdManager.isSuppressed
        set(value) {
            InterstitialAdManager.isSuppressed = value
        }
}
