/*
 * Empties outLocalInsets, then sets the view's padding to the values it already has. The call
 * therefore leaves the view's padding as it was.
 */
package widget

import android.graphics.Rect
import android.view.View

/** API 29+: lets the view fit the insets rect (the public form of computeFitSystemWindows). */
object FitSystemWindowsApi29 {
    @JvmStatic
    fun computeFitSystemWindows(view: View, insets: Rect, outLocalInsets: Rect) {
        outLocalInsets.setEmpty()
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
    }
}
