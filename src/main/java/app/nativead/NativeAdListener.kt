/*
 * Routes the function call to onAdLoaded and from there to onNativeAdLoaded; both hooks default to
 * empty, so implementers override only what they need.
 */
package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/** A screen's native-ad ready callback, for NativeAdManager.listener. */
interface NativeAdListener : NativeAdCallback {
    fun onNativeAdLoaded(ad: NativeAd?) {}
    fun onNativeAdFailed(error: String?) {}

    fun onAdLoaded(ad: NativeAd) = onNativeAdLoaded(ad)

    override fun invoke(ad: NativeAd) = onAdLoaded(ad)
}
