/*
 * Holds a nullable callback through which an app-open ad's click, impression, open and close
 * events are reported.
 */
package app.ads

/** Mediation app-open adapter: forwards the ad's events to [adCallback] once it is set. */
class AppOpenAdapter(@JvmField var adCallback: AppOpenAdCallback? = null) {
    interface AppOpenAdCallback {
        fun reportAdClicked()
        fun reportAdImpression()
        fun onAdOpened()
        fun onAdClosed()
    }
}
