/*
 * Runs the same child-by-child search as ListUtils but returns a plain View, so callers cast. find
 * forwards to findChildViewById, and a view that isn't a ViewGroup yields null at once.
 */
package views

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id among the children of an inflated layout (searching each child's subtree),
 * or null when the layout lacks it.
 */
object ViewLookup {
    @JvmStatic
    fun find(id: Int, view: View): View? = findChildViewById(id, view)

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            view.getChildAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }
}
