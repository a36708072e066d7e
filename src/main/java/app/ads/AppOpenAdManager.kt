/*
 * Holds at most one loaded app-open ad and tracks which activity is resumed, so the ad can be
 * shown over it. The manager registers itself for activity callbacks when constructed. loadAd
 * fills loadedAd through the ad SDK's asynchronous callback and gives the ad a dismiss callback
 * bound to this manager. The companion isShowing flag is shared by every instance.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.flightmap.AppConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** Keeps one app-open ad loaded and tracks the activity in front to show it on. */
class AppOpenAdManager(
    private val application: Application,
    private val adUnitId: String
) : Application.ActivityLifecycleCallbacks {
    var loadedAd: AppOpenAd? = null
    var lastShownTime: Long = 0
    var currentActivity: Activity? = null
    private var isLoading = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun loadAd() {
        // Premium users never load; isLoading and an ad already held stop a second request from
        // starting.
        if (AppConfig.isPremiumUser || isLoading || loadedAd != null) return
        isLoading = true
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                isLoading = false
                loadedAd = ad
                ad.fullScreenContentCallback = AppOpenDismissCallback(this@AppOpenAdManager)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
            }
        })
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // The check compares by identity, so pausing any other activity leaves the held one in
        // place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        var isShowing = false
    }
}
