/*
 * Wraps a ButtonScaler attached to a view, and applyTo is the only way to make one. scale reads
 * and writes the scaler's pressedScale, and click listeners go straight to the scaler.
 */
package effects

import android.view.View
import app.press.ButtonScaler

/** Press effect of a view: it shrinks to [scale] while pressed (ButtonScaler does the animation). */
class PushDownEffect private constructor(private val scaler: ButtonScaler) {
    var scale: Float
        get() = scaler.pressedScale
        set(value) { scaler.pressedScale = value }

    fun setOnClickListener(listener: View.OnClickListener) {
        scaler.setOnClick(listener)
    }

    companion object {
        fun applyTo(view: View) = PushDownEffect(ButtonScaler.attach(view))
    }
}
