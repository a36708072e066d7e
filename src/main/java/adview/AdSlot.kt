/*
 * Process-wide state. hide takes the view out of layout and resets state to 0.
 */
package adview

import android.view.View

/** An ad slot on screen: its state and how to hide it. */
object AdSlot {
    @JvmField
    var state = 0

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
        state = 0
    }
}
