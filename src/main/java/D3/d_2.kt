/*
 * Wraps a ButtonScaler and forwards every call to it. Create it through the companion's c(view),
 * then use b to read or set the pressed scale and b(listener) to set the click handler.
 */
package D3

import android.view.View
import app.press.ButtonScaler

/**
 * The press-scale effect (ButtonScaler) under the decompiled names the "more" tab uses: c(view)
 * attaches it, b is the pressed scale, b(listener) sets the click.
 */
class d_2(private val scaler: ButtonScaler) {
    var b: Float
        get() = scaler.pressedScale
        set(value) { scaler.pressedScale = value }

    fun b(listener: View.OnClickListener) = scaler.setOnClick(listener)

    companion object {
        fun c(view: View) = d_2(ButtonScaler.attach(view))
    }
}
