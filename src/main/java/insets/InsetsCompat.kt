package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Window insets with their platform form in [impl]; CONSUMED is the consumed value. */
class InsetsCompat(@JvmField val impl: WindowInsetsCompat) {
    companion object {
        @JvmField
        val CONSUMED = InsetsCompat(WindowInsetsCompat.CONSUMED)
    }
}

/** Receives insets for a view. */
interface ChipAdapter {
    fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat
}
