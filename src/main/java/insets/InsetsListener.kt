package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Window-insets listener; kind 19 (main bottom bar) pads the view's bottom by the navigation-bar inset. */
open class InsetsListener(private val kind: Int = 0) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat?): WindowInsetsCompat? {
        if (view == null || insets == null) return insets
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
        return insets
    }
}
