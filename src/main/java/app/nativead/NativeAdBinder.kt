/*
 * Fills a Google Mobile Ads NativeAd into a freshly inflated NativeAdView and places that view in
 * a caller-supplied container, or hides the whole root layout when no ad is given. The AdType
 * picks the layout. The ad view's asset slots are then registered by resource id. Each registered
 * slot that exists gets the ad's text or image, or is hidden when the ad lacks that asset. Binding
 * finishes by attaching the ad to the view.
 */
package app.nativead

import com.gardarel.flightdetector.R
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Populates a NativeAd into the layout view matching the given [AdType].
 */
class NativeAdBinder(private val activity: Activity) {

    fun populateAdView(
        ad: NativeAd?,
        rootLayout: ConstraintLayout,
        container: FrameLayout,
        adType: AdType
    ) {
        // Logged before the null check, so the message appears even when ad is null and nothing is
        // shown.
        Log.i("native_ad_log", "populateUnifiedNativeAdView: Showing Native Ad")

        if (ad != null) {
            // The shimmer placeholder is optional; a root without R.id.shimmer yields null and the
            // safe call skips it.
            val shimmer = rootLayout.findViewById<ShimmerFrameLayout?>(R.id.shimmer)
            shimmer?.visibility = View.GONE

            val inflater = LayoutInflater.from(activity)
            // Used as a value with no else branch, this when must cover every AdType, so a new
            // constant will not compile until it gets a layout here. Several types share a layout:
            // NATIVE_7B and MEDIUM_AD_WITHOUT_VIDEO_2 both inflate style_7, NATIVE_3A and
            // SMALL_AD_WITH_VIDEO_2 style_3, and NATIVE_FULL and MEDIUM_AD_WITH_VIDEO_1 style_1.
            // Each cast fails with ClassCastException unless the layout's root is a NativeAdView.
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

            container.visibility = View.VISIBLE
            // Clearing first means the container holds only this ad view, replacing any ad shown
            // by an earlier call.
            container.removeAllViews()
            container.addView(ad_view)

            // Layouts without R.id.mediaView leave mediaView unset rather than assigning null.
            if (ad_view.findViewById<View>(R.id.mediaView) != null) {
                ad_view.mediaView = ad_view.findViewById(R.id.mediaView)
            }

            // findViewById returns null for ids a layout lacks, which is why every slot below is
            // null-checked before use.
            ad_view.headlineView = ad_view.findViewById(R.id.primary)
            ad_view.bodyView = ad_view.findViewById(R.id.body)
            ad_view.callToActionView = ad_view.findViewById(R.id.cta)
            ad_view.iconView = ad_view.findViewById(R.id.icon)

            // A missing headline uses INVISIBLE, so its space stays reserved. isSelected is set
            // because a TextView only runs marquee scrolling while selected, if its layout enables
            // it.
            if (ad_view.headlineView != null) {
                if (ad.headline != null) {
                    (ad_view.headlineView as TextView?)!!.visibility = View.VISIBLE
                    (ad_view.headlineView as TextView).text = ad.headline
                    (ad_view.headlineView as TextView).isSelected = true
                } else {
                    (ad_view.headlineView as TextView?)!!.visibility = View.INVISIBLE
                }
            }

            if (ad_view.bodyView != null) {
                // A missing body uses GONE, so the space collapses and neighbouring views can move
                // up.
                if (ad.body == null) {
                    ad_view.bodyView?.let { it.visibility = View.GONE }
                } else {
                    ad_view.bodyView?.let { it.visibility = View.VISIBLE }
                    (ad_view.bodyView as TextView?)!!.text = ad.body
                }
            }

            if (ad_view.callToActionView != null) {
                if (ad.callToAction == null) {
                    // A missing call to action stays INVISIBLE, keeping the button's footprint in
                    // the layout.
                    ad_view.callToActionView?.let { it.visibility = View.INVISIBLE }
                } else {
                    ad_view.callToActionView?.let { it.visibility = View.VISIBLE }
                    (ad_view.callToActionView as TextView?)!!.text = ad.callToAction
                }
            }

            if (ad_view.iconView != null) {
                // When an icon exists, its drawable is set before the view is made visible.
                if (ad.icon == null) {
                    ad_view.iconView?.let { it.visibility = View.GONE }
                } else {
                    (ad_view.iconView as ImageView?)!!.setImageDrawable(ad.icon?.drawable)
                    (ad_view.iconView as ImageView?)!!.visibility = View.VISIBLE
                }
            }

            // The price and store slots receive their text when the ad has it, but both branches
            // set them GONE.
            if (ad_view.priceView != null) {
                if (ad.price == null) {
                    ad_view.priceView?.let { it.visibility = View.GONE }
                } else {
                    ad_view.priceView?.let { it.visibility = View.GONE }
                    (ad_view.priceView as TextView?)!!.text = ad.price
                }
            }

            if (ad_view.storeView != null) {
                if (ad.store == null) {
                    ad_view.storeView?.let { it.visibility = View.GONE }
                } else {
                    ad_view.storeView?.let { it.visibility = View.GONE }
                    (ad_view.storeView as TextView?)!!.text = ad.store
                }
            }

            // The rating is copied only when present, yet the view is set GONE in either case, as
            // is the advertiser view below.
            if (ad_view.starRatingView != null) {
                if (ad.starRating != null) {
                    (ad_view.starRatingView as RatingBar?)!!.rating = ad.starRating!!.toFloat()
                }
                ad_view.starRatingView?.let { it.visibility = View.GONE }
            }

            if (ad_view.advertiserView != null) {
                if (ad.advertiser != null) {
                    (ad_view.advertiserView as TextView?)!!.text = ad.advertiser
                }
                ad_view.advertiserView?.let { it.visibility = View.GONE }
            }

            // The ad is attached only after every asset view has been registered and filled.
            ad_view.setNativeAd(ad)
        } else {
            // With no ad, the entire root is hidden, including the shimmer and the container.
            rootLayout.visibility = View.GONE
        }
    }
}
