/*
 * Returning true marks the long press as handled, so no default handling follows.
 */
package screens

import android.view.View

/** Consumes long presses on the main bottom-bar items, so they show no tooltip. */
class LongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
