/*
 * Resolves a colour resource id to its int value through ContextCompat.
 */
package res

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour lookup by resource id. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
