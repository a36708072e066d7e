/*
 * Picks the screen that follows the splash from the stored open count and the onboarding flag, and
 * navigates there with the given NavOptions.
 */
package app.flight.coroutines

import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SplashFragment

fun SplashFragment.splashNavigator(nav: NavOptions) {
    // A missing "openCount" reads as 0. Only a value of exactly 4 skips the onboarding check.
    val openCount = AppConfig.sharedPreferences.getInt("openCount", 0)
    when {
        openCount == 4 -> {
            // Each branch navigates only while splash is still the current destination, so a
            // repeat call after leaving splash does nothing.
            if (findNavController().currentBackStackEntry?.destination?.id == R.id.splashFragment) {
                findNavController().navigate(
                    R.id.action_splashFragment_to_flightFragment,
                    null,
                    nav
                )
            }
        }
        !AppConfig.isOnboarded -> {
            // The source is set before navigating, so the onboarding screen can read "fromSplash".
            secondViewModel.setSource("fromSplash")
            if (findNavController().currentBackStackEntry?.destination?.id == R.id.splashFragment) {
                findNavController().navigate(
                    R.id.action_splashFragment_to_onboardFragment,
                    null,
                    nav
                )
            }
        }
        else -> {
            if (findNavController().currentBackStackEntry?.destination?.id == R.id.splashFragment) {
                findNavController().navigate(
                    R.id.action_splashFragment_to_flightFragment,
                    null,
                    nav
                )
            }
        }
    }
}
