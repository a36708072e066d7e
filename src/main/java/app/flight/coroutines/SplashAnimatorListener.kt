/*
 * Waits for the splash animation to finish and then launches SplashNavigationCoroutine in the
 * fragment's lifecycleScope. Start, cancel and repeat events are ignored.
 */
package app.flight.coroutines

import kotlinx.coroutines.CoroutineScope
import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.SplashFragment

/** Starts [SplashNavigationCoroutine] once the animation ends. */
class SplashAnimatorListener(private val fragment: SplashFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * launchWhenResumed holds the block until the lifecycle is at least RESUMED and suspends it
     * whenever the lifecycle drops below that. A cancelled animation also reaches onAnimationEnd.
     */
    override fun onAnimationEnd(animation: Animator) {
        @Suppress("UNCHECKED_CAST")
        fragment.lifecycleScope.launchWhenResumed(SplashNavigationCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
