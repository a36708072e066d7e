/*
 * An action whose invoke calls spinner.show(). x, y and kind are public fields.
 */
package app.actions

import app.spinner.SpinnerView

/** Opens the spinner's list (ClickDispatcher else kind, when it is closed and has items). */
class SpinnerAction(val x: Int, val y: Int, val kind: Int, val spinner: SpinnerView) : () -> Unit {
    override fun invoke() = spinner.show()
}
