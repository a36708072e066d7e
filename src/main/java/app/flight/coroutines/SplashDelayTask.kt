/*
 * After a fixed 2000 ms wait, sends a user who is neither onboarded nor flagged
 * benefitsScreenShown to the benefits premium screen, calling launchSplashWork first. showBenefits
 * is only logged. Navigation happens only while the splash screen is still the current
 * destination, so a user who has already moved on is not redirected.
 */
package app.flight.coroutines

import android.util.Log
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SplashFragment
import kotlinx.coroutines.delay

suspend fun splashDelayTask(showBenefits: Boolean, fragment: SplashFragment) {
    delay(2000)
    val isBenefitsScreenShown =
        AppConfig.sharedPreferences.getBoolean("benefitsScreenShown", false)
    Log.e(
        "isBenefitsScreenShown",
        "isBenefitsScreenShown: " + isBenefitsScreenShown + " && " + AppConfig.isOnboarded + " , " + showBenefits
    )
    if (!AppConfig.isOnboarded && !isBenefitsScreenShown) {
        if (fragment.findNavController().currentDestination?.id == R.id.splashFragment) {
            fragment.launchSplashWork()
            fragment.findNavController().navigate(R.id.benefitsPremiumFragment, null, null)
        }
    }
}
