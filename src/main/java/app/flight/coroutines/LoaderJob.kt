/*
 * Zero-argument action that closes a spinner's open list.
 */
package app.flight.coroutines

import app.spinner.SpinnerView

/** Closes the spinner's open list (ClickDispatcher else kind; kind 13). */
class LoaderJob(val target: Any, val kind: Int) : () -> Unit {
    /**
     * target must be a SpinnerView or the cast throws.
     */
    override fun invoke() = (target as SpinnerView).dismiss()
}
