/*
 * Checks each direct child of a ViewGroup in order with findViewById over that child's subtree and
 * returns the first match. T is not checked here, so a view of another class fails only where the
 * caller uses it.
 */
package views

import android.view.View
import android.view.ViewGroup

object ListUtils {
    /** The view with this id below one of rootView's children (rootView itself is not matched); null if there is none. */
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    /** Same lookup under the name AdConfig2 uses. */
    @JvmStatic
    fun <T : View> findChildView(id: Int, rootView: View): T? = findChildViewById(id, rootView)
}
