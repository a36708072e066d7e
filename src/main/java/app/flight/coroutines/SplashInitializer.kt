/*
 * Chooses a startup path from network availability and the skip flag. Online and not skipped, it
 * waits three seconds and may preload an interstitial. It then sets up Firebase Remote Config and
 * calls ScreenActionTask once the fetch finishes. Otherwise it waits five seconds and shows the
 * interstitial before navigating.
 */
package app.flight.coroutines

import android.app.Activity
import android.util.Log
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.flightmap.isNetworkAvailable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SplashFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.datepicker.StartupPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashInitializer(
    private val activity: Activity,
    private val fragment: SplashFragment
) {
     suspend fun execute() {
        // The online path needs both a network and the skip flag unset; either check failing takes
        // the five-second path.
        when (activity.isNetworkAvailable() && !StartupPreferences(
            activity
        ).isStartupSkipped()
        ) {

            /// NetWorkEvent....
            true -> {
                // delay suspends the coroutine without blocking its thread.
                delay(3000)

                Log.d("arFlight", "initEvent: -- " + AppConfig.isOnboarded)
                /// Interstitial ad preload
                val isAdSupport = AppConfig.isOnboarded
                // The interstitial is preloaded only when AppConfig.isOnboarded is false and
                // InterstitialAdManager.loadedAd is null, so an ad that is already held is not reloaded.
                if (!isAdSupport) {
                    Log.d("arFlight", "initEvent isPremium : -- " + isAdSupport)
                    val interstitialAdUnit = activity.getString(R.string.admob_interstitial)
                    fragment.let {
                        if (InterstitialAdManager.loadedAd == null) {
                            // The load result goes to SplashInterstitialCallback along with the
                            // fragment.
                            InterstitialAd.load(
                                activity,
                                interstitialAdUnit,
                                AdRequest.Builder().build(),
                                SplashInterstitialCallback(it)
                            )
                        }
                    }
                }
                /// RemoteConfig
                val onConfigReady = ScreenActionTask(0, fragment, activity)
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // With a 100-second minimum interval, a fetch within 100 seconds of the last
                // successful one serves the cached values.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(100)
                    .build()
                // Neither setup task is awaited before fetchAndActivate starts.
                remoteConfig.setConfigSettingsAsync(configSettings)
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                // onConfigReady is attached to both completion and failure, so startup moves on
                // even when the fetch fails.
                remoteConfig.fetchAndActivate()
                    .addOnCompleteListener { onConfigReady() }
                    .addOnFailureListener { onConfigReady() }

            }

            /// No network connected, or startup skipped.....
            false -> {
                // This path does no ad preload and no config fetch.
                delay(5000)
                // Navigation runs on the main thread; this work runs on IO.
                withContext(Dispatchers.Main) { fragment.showInterstitialThenNavigate() }

            }


        }

    }
}
