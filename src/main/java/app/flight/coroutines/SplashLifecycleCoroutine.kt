package app.flight.coroutines

import Z0.C_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gardarel.flightdetector.ui.SplashFragment

/**
 * The block starts each time the fragment is resumed and is cancelled when it leaves that state,
 * so it may run several times.
 */
suspend fun splashLifecycleCoroutine(fragment: SplashFragment, nav: C_2) {
    fragment.lifecycle.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
    ) {
        splashLifecycleBlock(fragment, nav)
    }
}
