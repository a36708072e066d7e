/*
 * Back-press callback for the splash that swallows the press while enabled.
 */
package app.flight.coroutines

import androidx.activity.OnBackPressedCallback

/** Back on the splash screen (kind 0) does nothing: the splash leaves on its own. */
class SplashBackCallback(enabled: Boolean, private val kind: Int) : OnBackPressedCallback(enabled) {
    /**
     * An enabled callback consumes the press, so the system default, such as closing the activity,
     * does not run.
     */
    override fun handleOnBackPressed() {
    }
}
