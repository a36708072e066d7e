/*
 * Initialization happens in the constructor, so building an instance is what starts the SDK.
 */
package ads

import android.app.Application
import com.google.android.gms.ads.MobileAds

/** Starts the Mobile Ads SDK once per process; nothing else in the app initializes it. */
class AdsInitializer(application: Application) {
    init {
        MobileAds.initialize(application)
    }
}
