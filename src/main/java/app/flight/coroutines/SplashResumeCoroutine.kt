/*
 * Runs splashNavigator each time the splash reaches RESUMED, cancels it when the lifecycle drops
 * below that state, and suspends until the lifecycle is destroyed.
 */
package app.flight.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gardarel.flightdetector.ui.SplashFragment
import androidx.navigation.NavOptions

suspend fun SplashFragment.splashResumeCoroutine(navController: NavOptions) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        splashNavigator(navController)
    }
}
