/*
 * Receives ad callbacks and reacts according to `kind`, which also fixes what `target` must be.
 * Kind 0 clears a MainFragment's loaded ad on failure, and kind 1 reports null to an
 * AdResultCallback. All other kinds update the shared NativeAdManager state on failure and notify
 * its load listener. Only kind 2 adds work on load, impression and click.
 */
package app.flight.coroutines

import android.util.Log
import com.gardarel.flightdetector.ui.MainFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import app.nativead.NativeAdManager

/**
 * `target` is typed Any and cast per callback, so the type passed in must match what `kind`
 * expects or a ClassCastException follows.
 */
internal class NativeAdListener(
    private val target: Any,
    private val kind: Int
) : AdListener() {

    override fun onAdClicked() {
        when (kind) {
            2 -> {
                super.onAdClicked()
                target as String
                target.lowercase()
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> {
                target as MainFragment
                target.loadedAd = null
            }
            1 -> {
                (target as AdResultCallback).invoke(null)
            }
            else -> {
                // Resets the shared loading flag and ad before notifying the listener, so a
                // listener that starts a new load sees a clean state.
                super.onAdFailedToLoad(error)
                NativeAdManager.isLoading = false
                NativeAdManager.nativeAd = null
                NativeAdManager.loadListener?.onAdFailed(error.message)
                target as String
                target.lowercase()
                Log.i("native_ad_log", "Single Native ad failed to load with error: " + error.message)
                Log.i("fslkghfdlhdfh", "native failed :" + target + " failed ran")
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            2 -> {
                super.onAdImpression()
                target as String
                target.lowercase()
                // Once an impression is recorded, the shared ad reference is cleared.
                NativeAdManager.nativeAd = null
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            2 -> {
                super.onAdLoaded()
                NativeAdManager.isLoading = false
                Log.i("native_ad_log", "Single native ad loaded")
                target as String
                target.lowercase()
                // Forwards whatever NativeAdManager.nativeAd holds at this moment. This listener
                // never assigns it a non-null value.
                NativeAdManager.loadListener?.onAdLoaded(NativeAdManager.nativeAd)
            }
            else -> super.onAdLoaded()
        }
    }
}
