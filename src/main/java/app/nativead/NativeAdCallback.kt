package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

/** Called with NativeAdManager's ad once it has loaded. */
typealias NativeAdCallback = (NativeAd) -> Unit
