/*
 * Adapters that let SplashFragment launch each splash step as a suspend function of a scope. Each
 * stores what its step needs, ignores its completion and, on invoke, runs one step: init,
 * navigation, countdown or the benefits check. The countdown step is the only one that writes
 * fragment state.
 */
package app.flight.coroutines

import android.app.Activity
import com.gardarel.flightdetector.ui.SplashFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The splash screen's background steps under the names SplashFragment launches them by.

/** Ads preload and remote config, then the countdown ([SplashInitializer]). */
class SplashIoTask(private val fragment: SplashFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // requireActivity throws if the fragment is no longer attached when the block runs.
        SplashInitializer(fragment.requireActivity(), fragment).execute()
    }
}

/** Remote-config splash mode other than 0: leave the splash by [SplashNavigationTask]'s action. */
class SplashModeTask(private val fragment: SplashFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (SplashNavigationTask(fragment, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}

/** Splash mode 0: start the 16 s countdown that leaves the splash ([SplashCountdownTimer]). */
class SplashActivityTask(
    private val activity: Activity,
    private val fragment: SplashFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Keeps the started timer in the fragment, so the fragment holds the running countdown.
        fragment.countDownTimer = SplashCountdownTimer(fragment, activity).start()
    }
}

/** The benefits screen check after the splash delay ([splashDelayTask]). */
class BenefitsScreenTask(
    private val showBenefits: Boolean,
    private val fragment: SplashFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until splashDelayTask returns, with showBenefits passed through unchanged.
        splashDelayTask(showBenefits, fragment)
    }
}

/** The consent result handler under the name SplashFragment uses. */
typealias ConsentResultCallback = SplashDialogAction

/** The splash countdown under the name ScreenActionTask uses. */
fun splashTimer(fragment: SplashFragment, activity: Activity) = SplashCountdownTimer(fragment, activity)
