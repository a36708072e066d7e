/*
 * A facade that forwards every call and property to NativeAdManager, so both always share one
 * state.
 */
package ads

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.nativead.NativeAdManager
import com.google.android.gms.ads.nativead.NativeAd

/** Native-ad calls of the saved screen, answered by NativeAdManager. */
object AdManager {
    fun takePendingAd(): NativeAd? = NativeAdManager.takePendingAd()

    fun preloadNativeAd(context: Context, adUnitId: String, screen: String) = NativeAdManager.preloadNativeAd(context, adUnitId, screen)

    /**
     * A delegated property: reads and writes go straight to NativeAdManager.listener, and nothing
     * is stored here.
     */
    var nativeAdListener by NativeAdManager::listener

    var pendingAd by NativeAdManager::nativeAd

    /**
     * activity must be a FragmentActivity, or the cast throws ClassCastException before the ad is
     * shown.
     */
    fun showNativeAd(ad: NativeAd?, activity: Activity, container: ConstraintLayout, frame: FrameLayout, layout: NativeAdLayout) =
        NativeAdManager.showNativeAd(ad, activity as FragmentActivity, container, frame, layout)
}

typealias NativeAdLayout = app.nativead.AdType
