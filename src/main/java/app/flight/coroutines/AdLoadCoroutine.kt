/*
 * Fills the main screen's ad slots, but only for users who are not premium, have ads allowed and
 * pass the network check. It first puts an anchored adaptive banner in the fragment's ad frame,
 * shows a shimmer placeholder and gives the frame, the layout and the shimmer to
 * ShimmerAdListener. After 300 ms it requests an interstitial using InterstitialAdManager's shared
 * state. After another 400 ms it requests a native ad, whose results go to NativeAdLoadCallback
 * and NativeAdListener.
 */
package app.flight.coroutines

import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.InterstitialAdManager
import app.ads.InterstitialLoadCallback
import app.flightmap.AppConfig
import app.flightmap.isNetworkAvailable
import app.flightmap.showView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MainFragment
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.delay

suspend fun adLoadCoroutine(activity: FragmentActivity, fragment: MainFragment) {
    if (!AppConfig.isPremium && AppConfig.adsAllowed) {
        if (isNetworkAvailable(activity)) {
            val binding = fragment.binding
            val constraintLayout = binding.adLayout
            val frameLayout = binding.adFrame
            val bannerId = fragment.getString(R.string.banner_id)
            showView(constraintLayout)
            // A new AdView replaces any earlier one, both in the fragment field and in the frame,
            // because the frame is cleared before the new view is added.
            fragment.adView = AdView(activity)
            frameLayout.removeAllViews()
            frameLayout.addView(fragment.adView)
            fragment.adView?.adUnitId = bannerId
            val request = AdRequest.Builder().build()
            val windowManager = activity.windowManager
            val display: Display = windowManager.getDefaultDisplay()
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = outMetrics.widthPixels.toFloat()
            // Converts the screen width to dp for the adaptive size: a 1080 px wide display at
            // density 2.625 gives 411.
            val adWidth = (adWidthPixels / density).toInt()
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            fragment.adView?.setAdSize(adSize)
            fragment.adView?.loadAd(request)
            val shimmerFrameLayout = constraintLayout.findViewById<ShimmerFrameLayout>(R.id.adShimmer)
            shimmerFrameLayout.visibility = View.VISIBLE
            fragment.adView?.setAdListener(ShimmerAdListener(fragment, constraintLayout, shimmerFrameLayout, activity, frameLayout))
            delay(300L)
            val interstitialId = activity.getString(R.string.interstitial_id)
            // No request is made while a loaded interstitial is held or another load is running.
            // The flag is set before the load call, so a second run in that window does not start
            // a second load.
            if (!AppConfig.isPremium && InterstitialAdManager.loadedAd == null) {
                if (!InterstitialAdManager.isLoading) {
                    InterstitialAdManager.isLoading = true
                    Log.i("InterstitialAdoTag", "Ad load called.")
                    InterstitialAd.load(activity, interstitialId, AdRequest.Builder().build(), InterstitialLoadCallback())
                }
            }
            delay(400L)
            AdLoader.Builder(activity, activity.getString(R.string.native_id))
                .forNativeAd(NativeAdLoadCallback(fragment))
                .withAdListener(NativeAdListener(fragment, 0))
                .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build().loadAd(AdRequest.Builder().build())
        }
    }
}
