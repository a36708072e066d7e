/*
 * Wraps one TextView. drawableStateChanged asks it to refresh its drawable state, and
 * pendingCallback is a slot that callers set and clear.
 */
package widget

import android.widget.TextView

/** A text view with a pending state refresh; [drawableStateChanged] refreshes it. */
class PopupTextView(@JvmField val view: TextView) {
    @JvmField
    var pendingCallback: Runnable? = null

    fun drawableStateChanged() {
        view.refreshDrawableState()
    }
}
