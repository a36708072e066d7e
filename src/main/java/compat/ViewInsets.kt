/*
 * Forwards to the androidx ViewCompat. Passing a null listener removes any listener set before.
 */
package compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** ViewCompat's insets listener under the name MainFragment uses. */
object ViewInsets {
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
