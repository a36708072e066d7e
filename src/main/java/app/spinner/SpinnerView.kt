/*
 * Carries what a choice list needs: a RecyclerView built with the view's context, a showing flag
 * and two debounce values in milliseconds. show and dismiss only set isShowing, and they are open
 * so subclasses can add the display work.
 */
package app.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/** A text view that opens a list of choices (ClickDispatcher else kind); clicks closer than debounceDuration ms are ignored. */
open class SpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    val spinnerRecyclerView = RecyclerView(context)
    var isShowing = false
    var previousDebounceTime = 0L
    var debounceDuration = 150L

    open fun show() {
        isShowing = true
    }

    open fun dismiss() {
        isShowing = false
    }
}
