/*
 * Forwards only non-null ads to the callback; a null ad and every failure are dropped.
 */
package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/** NativeAdManager's ready callback, told of a finished load. */
class NativeAdLoadListener(private val callback: NativeAdCallback) {
    fun onAdLoaded(ad: NativeAd?) {
        if (ad != null) callback(ad)
    }

    fun onAdFailed(message: String?) {}
}
