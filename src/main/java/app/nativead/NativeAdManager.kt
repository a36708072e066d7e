/*
 * Keeps one process-wide native ad cache and renders native ads into screens. preloadNativeAd
 * starts an asynchronous load whose callback stores the result in nativeAd. takePendingAd hands
 * that single ad out once, then falls back to the pendingAds queue. showNativeAd binds whatever ad
 * the caller passes into a layout chosen by AdType. showFallbackAd shows a local layout with click
 * handling when no ad is used. All state lives in this object, so every screen shares the same
 * cached ad, loading flag and callback.
 */
package app.nativead

import app.flight.coroutines.NativeAdListener
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showView
import app.ui.ButtonScaler

import com.gardarel.flightdetector.R
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdManager {

    /**
     * Set by the loader callback; takePendingAd clears it when handing it out, so each ad is
     * returned once.
     */
    var nativeAd: NativeAd? = null
    /**
     * Set to true by preloadNativeAd before a request starts, so further calls log instead of
     * issuing a second request.
     */
    var loading = false
    /**
     * One callback slot shared by the alias properties and setOnLoadedListener; any of them
     * replaces what the others set.
     */
    var listener: NativeAdCallback? = null

    /** Queue of loaded native ads. */
    val pendingAds = mutableListOf<NativeAd>()

    /** Other names callers use for [loading], [listener] and [pendingAds]. */
    var isLoading: Boolean
        /**
         * The JvmName overrides are needed because isLoading and loading would otherwise both
         * compile to a setLoading(Boolean) setter, a JVM signature clash.
         */
        @JvmName("isLoadingAlias") get() = loading
        @JvmName("setLoadingAlias") set(value) { loading = value }
    var adListener: NativeAdCallback?
        get() = listener
        set(value) { listener = value }
    /**
     * onAdLoaded reads and writes the same listener field, not a separate callback.
     */
    var onAdLoaded: NativeAdCallback?
        get() = listener
        set(value) { listener = value }
    /**
     * Each read builds a new NativeAdLoadListener around the current callback, and gives null when
     * no callback is set.
     */
    val loadListener: NativeAdLoadListener? get() = listener?.let { NativeAdLoadListener(it) }
    /**
     * Returns the same mutable list as pendingAds, so changes made through adsList change the
     * queue.
     */
    val adsList get() = pendingAds

    fun setOnLoadedListener(callback: NativeAdCallback) {
        listener = callback
    }

    /**
     * Returns the single [nativeAd] if loaded,
     * otherwise takes the next ad from the queue.
     */
    fun takePendingAd(): NativeAd? {
        // The single ad takes priority over the queue and is consumed, so queued ads are only
        // reached once nativeAd is null.
        if (nativeAd != null) {
            // The stored ad is cleared before it is returned, so the next call moves on to the
            // queue. For example, with nativeAd A and queue [B, C], calls return A, B, C, then
            // null.
            val single = nativeAd
            nativeAd = null
            return single
        }
        if (pendingAds.isNotEmpty()) {
            val ad = pendingAds.first()
            // Removing from the front keeps the queue first-in, first-out.
            pendingAds.removeFirst()
            return ad
        }
        return null
    }

    fun preloadNativeAd(context: Context, adUnitId: String, screen: String) {
        // Premium users and offline devices never start a request; both cases share one log
        // message.
        if (!AppConfig.isPremium && context.isNetworkAvailable()) {
            // A load starts only when nothing is cached and no load is in progress; otherwise one
            // log line is the only effect.
            if (nativeAd == null && !loading) {
                Log.i("native_ad_log", "Single: Loading Native Ad on screen $screen with ID: $adUnitId ")
                loading = true
                // The forNativeAd callback writes the loaded ad into nativeAd, where takePendingAd
                // can collect it. AdChoices is placed in the top-right corner.
                val adLoader = AdLoader.Builder(context, adUnitId)
                    .forNativeAd { ad -> nativeAd = ad }
                    .withAdListener(NativeAdListener(screen, 2))
                    .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                    .build()
                // loadAd returns immediately; nativeAd stays null until the loader's callback
                // runs.
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                Log.i("native_ad_log", "PreLoadNative: Native ad is already loaded or loading")
            }
        } else {
            Log.i("native_ad_log", "premium or no internet")
        }
    }

    /**
     * The nativeAd parameter shadows the property of the same name. This method therefore binds
     * only what the caller passes and leaves the cached ad and queue untouched.
     */
    fun showNativeAd(
        nativeAd: NativeAd?,
        activity: FragmentActivity,
        nativeRootView: ConstraintLayout,
        nativeLayoutPlaceHolder: FrameLayout,
        adType: AdType
    ) {
        if (nativeAd != null) {
            Log.i("native_ad_log", "Showing Native Ad")
            val shimmer = nativeRootView.findViewById<ShimmerFrameLayout?>(R.id.shimmer)
            shimmer?.visibility = View.GONE

            val inflater = LayoutInflater.from(activity)
            // This when repeats NativeAdBinder.populateAdView's AdType-to-layout mapping, so a
            // change to either mapping needs the same edit in the other.
            val ad_view = when (adType) {
                AdType.MEDIUM_AD_WITHOUT_VIDEO_2 -> inflater.inflate(R.layout.unified_native_style_7, null) as NativeAdView
                AdType.MEDIUM_AD_WITHOUT_VIDEO_1 -> inflater.inflate(R.layout.unified_native_style_4, null) as NativeAdView
                AdType.SMALL_AD_WITHOUT_VIDEO -> inflater.inflate(R.layout.unified_native_style_6, null) as NativeAdView
                AdType.SMALL_AD_WITH_VIDEO_3 -> inflater.inflate(R.layout.unified_native_style_8, null) as NativeAdView
                AdType.SMALL_AD_WITH_VIDEO_2 -> inflater.inflate(R.layout.unified_native_style_3, null) as NativeAdView
                AdType.SMALL_AD_WITH_VIDEO_1 -> inflater.inflate(R.layout.unified_native_style_5, null) as NativeAdView
                AdType.SMALL_AD_WITHOUT_VIDEO_3 -> inflater.inflate(R.layout.unified_native_style, null) as NativeAdView
                AdType.MEDIUM_AD_WITH_VIDEO_1 -> inflater.inflate(R.layout.unified_native_style_1, null) as NativeAdView
                AdType.MEDIUM_AD_WITHOUT_VIDEO_3 -> inflater.inflate(R.layout.unified_native_style_9, null) as NativeAdView
                AdType.NATIVE_7B -> inflater.inflate(R.layout.unified_native_style_7, null) as NativeAdView
                AdType.NATIVE_3A -> inflater.inflate(R.layout.unified_native_style_3, null) as NativeAdView
                AdType.NATIVE_FULL -> inflater.inflate(R.layout.unified_native_style_1, null) as NativeAdView
            }

            nativeLayoutPlaceHolder.visibility = View.VISIBLE
            nativeLayoutPlaceHolder.removeAllViews()
            nativeLayoutPlaceHolder.addView(ad_view)

            if (ad_view.findViewById<View>(R.id.mediaView) != null) {
                ad_view.mediaView = ad_view.findViewById(R.id.mediaView)
            }

            ad_view.headlineView = ad_view.findViewById(R.id.primary)
            ad_view.bodyView = ad_view.findViewById(R.id.body)
            ad_view.callToActionView = ad_view.findViewById(R.id.cta)
            ad_view.iconView = ad_view.findViewById(R.id.icon)

            if (ad_view.headlineView != null) {
                if (nativeAd.headline != null) {
                    (ad_view.headlineView as TextView?)!!.visibility = View.VISIBLE
                    (ad_view.headlineView as TextView).text = nativeAd.headline
                    (ad_view.headlineView as TextView).isSelected = true
                } else (ad_view.headlineView as TextView?)!!.visibility = View.INVISIBLE
            }

            if (ad_view.bodyView != null) {
                // Unlike NativeAdBinder, which uses GONE, a missing body here is INVISIBLE, so the
                // body's space stays reserved.
                if (nativeAd.body == null) ad_view.bodyView?.let { it.visibility = View.INVISIBLE }
                else {
                    ad_view.bodyView?.let { it.visibility = View.VISIBLE }
                    (ad_view.bodyView as TextView?)!!.text = nativeAd.body
                }
            }

            if (ad_view.callToActionView != null) {
                if (nativeAd.callToAction == null) ad_view.callToActionView?.let {
                    it.visibility = View.INVISIBLE
                }
                else {
                    ad_view.callToActionView?.let { it.visibility = View.VISIBLE }
                    (ad_view.callToActionView as TextView?)!!.text = nativeAd.callToAction
                }
            }

            if (ad_view.iconView != null) {
                if (nativeAd.icon == null) ad_view.iconView?.let { it.visibility = View.GONE }
                else {
                    (ad_view.iconView as ImageView?)!!.setImageDrawable(nativeAd.icon?.drawable)
                    (ad_view.iconView as ImageView?)!!.visibility = View.VISIBLE
                }
            }

            // Price and store text is set when present, but both views end up GONE in either
            // branch.
            if (ad_view.priceView != null) {
                if (nativeAd.price == null) {
                    ad_view.priceView?.let { it.visibility = View.GONE }
                } else {
                    ad_view.priceView?.let { it.visibility = View.GONE }
                    (ad_view.priceView as TextView?)!!.text = nativeAd.price
                }
            }

            if (ad_view.storeView != null) {
                if (nativeAd.store == null) {
                    ad_view.storeView?.let { it.visibility = View.GONE }
                } else {
                    ad_view.storeView?.let { it.visibility = View.GONE }
                    (ad_view.storeView as TextView?)!!.text = nativeAd.store
                }
            }

            // The rating is copied when available, yet the rating view, like the advertiser view
            // below, is hidden regardless.
            if (ad_view.starRatingView != null) {
                if (nativeAd.starRating != null) (ad_view.starRatingView as RatingBar?)!!.rating =
                    nativeAd.starRating!!.toFloat()

                ad_view.starRatingView?.let { it.visibility = View.GONE }
            }

            if (ad_view.advertiserView != null) {
                if (nativeAd.advertiser != null) (ad_view.advertiserView as TextView?)!!.text =
                    nativeAd.advertiser

                ad_view.advertiserView?.let { it.visibility = View.GONE }
            }

            // The ad is attached last, after all asset slots are registered and filled.
            ad_view.setNativeAd(nativeAd)

        } else {
            // A null ad hides the whole root, shimmer and placeholder included.
            nativeRootView.visibility = View.GONE
        }
    }

    /**
     * Shows the fallback ad layout in the placeholder and hides the shimmer.
     * Taps on the ad view and on its title run [onClick].
     *
     * @param onClick the action to perform when the ad is tapped
     */
    fun showFallbackAd(
        activity: FragmentActivity,
        nativeLayoutPlaceHolder: FrameLayout,
        shimmer: ShimmerFrameLayout,
        screen: String,
        onClick: () -> Any?
    ) {
        val inflater = LayoutInflater.from(activity)
        // The fallback layout is cast to NativeAdView, but no NativeAd is ever set on it; its taps
        // go only to onClick.
        val adView = inflater.inflate(R.layout.fallback_native_ad_layout, null) as NativeAdView

        // The shimmer is hidden before the placeholder is shown and filled, which swaps the
        // loading state for the fallback.
        shimmer.hideView()
        nativeLayoutPlaceHolder.showView()
        nativeLayoutPlaceHolder.removeAllViews()
        nativeLayoutPlaceHolder.addView(adView)

        val title = adView.findViewById<TextView>(R.id.fallback_title)
        val price = adView.findViewById<TextView>(R.id.price)

        // Taps on the whole view and on the title both run the same onClick; the whole view uses
        // scale 0.98, the title 0.96. onClick's result is discarded.
        val buttonScaler = ButtonScaler.attach(adView)
        buttonScaler.scale = 0.98f
        buttonScaler.setOnClickListener(ClickListener { onClick() })

        val scaler = ButtonScaler.attach(title)
        scaler.scale = 0.96f
        scaler.setOnClickListener(ClickListener { onClick() })

        // The screen match is exact and case-sensitive. "flight_detail" reveals the icon and sets
        // the short price string, and "flybot" sets its own price string. Any other screen keeps
        // the layout's own price text and icon state.
        if (screen == "flight_detail") {
            val icon = adView.findViewById<ImageView>(R.id.fallback_icon)
            icon.showView()
            price.text = activity.getString(R.string.fallback_ad_flight_price_short)
        } else if (screen == "flybot") {
            price.text = activity.getString(R.string.fallback_ad_flybot_price)
        }
    }
}
