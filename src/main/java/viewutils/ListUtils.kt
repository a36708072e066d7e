/*
 * Forwards to ViewLookup.findChildViewById unchanged, so both names give the same answer for the
 * same id and view.
 */
package viewutils

import android.view.View
import views.ViewLookup

// Child view lookup under the name PlaybackBinder uses.
object ListUtils {
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewLookup.findChildViewById(id, view)
}
