/*
 * Keeps page fragments by item id and moves each fragment's view into the holder with the same id,
 * detaching it from any previous parent first.
 */
package app.lifecycle.observer

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/** A page of a fragment pager: its container view. */
class PageViewHolder(container: FrameLayout) : RecyclerView.ViewHolder(container)

/** Places page fragments into their holders. */
open class PageAdapter(@JvmField val fragmentManager: FragmentManager) {
    @JvmField
    val fragments = HashMap<Long, Fragment>()

    open fun placeFragmentInViewHolder(holder: PageViewHolder) {
        // With no fragment for the id, or a fragment with no view yet, the holder is left empty.
        val fragment = fragments[holder.itemId] ?: return
        val container = holder.itemView as FrameLayout
        if (fragment.view != null && fragment.view?.parent !== container) {
            (fragment.requireView().parent as? android.view.ViewGroup)?.removeView(fragment.requireView())
            container.addView(fragment.requireView())
        }
    }
}
