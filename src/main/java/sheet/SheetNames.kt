/*
 * Holds a bottom sheet dialog's container, window and the callback list of its behavior, plus an
 * insets callback. That callback's window stays null until setWindow supplies one.
 */
package sheet

import android.view.View
import android.view.Window
import insets.WindowInsetsState

/** Applies window insets to a sheet's container while the sheet moves. */
class InsetsSheetCallback(@JvmField val container: View?, @JvmField val insets: WindowInsetsState?) {
    @JvmField
    var window: Window? = null

    fun setWindow(window: Window?) {
        this.window = window
    }
}

/** A bottom sheet dialog: its container, window and the callbacks on its behavior (Y). */
class SheetDialog(@JvmField val container: View?, @JvmField val window: Window?) {
    class Behavior {
        @JvmField
        val Y = ArrayList<Any?>()
    }

    @JvmField
    val behavior = Behavior()
    @JvmField
    var insetsCallback: InsetsSheetCallback? = null
}
