/*
 * Calls the splash navigator each time the fragment reaches RESUMED, cancelling the call when it
 * drops below; it suspends until the lifecycle is destroyed.
 */
package app.flight.coroutines

import androidx.navigation.NavOptions
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gardarel.flightdetector.ui.SplashFragment

suspend fun splashLifecycleCoroutine(fragment: SplashFragment, nav: NavOptions) {
    fragment.lifecycle.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
    ) {
        fragment.splashNavigator(nav)
    }
}
