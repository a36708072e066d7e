/*
 * The handler does nothing, so while it is enabled, back never reaches the default handling.
 */
package callbacks

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback that swallows the press (kind 1: onboarding pages cannot be left with back).
 */
class OnBackCallback(enabled: Boolean, private val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
