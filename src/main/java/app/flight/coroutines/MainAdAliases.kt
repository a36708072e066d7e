package app.flight.coroutines

/** The main screen's banner listener (BannerAdListener's MainFragment form) under the name adLoadCoroutine uses. */
typealias ShimmerAdListener = BannerAdListener

/** The main screen's native-ad-loaded listener under the name adLoadCoroutine uses. */
typealias NativeAdLoadCallback = MainFragmentCallback
