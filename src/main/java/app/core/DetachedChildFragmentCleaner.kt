package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.a0_2
import androidx.fragment.app.e0_2

/**
 * Called when a child fragment attaches: if its tag was in [FragmentRegistry.tags],
 * the tag is removed there and [FragmentRegistry.observer] is passed to the fragment's
 * lifecycle. The tag is also removed from [FragmentRegistry.tagMap].
 *
 * @see [FragmentRegistry]
 */
class DetachedChildFragmentCleaner(val registry: FragmentRegistry) : e0_2 {

    override fun d(fragmentManager: a0_2, childFragment: Fragment) {
        val tag = childFragment.tag
        if (registry.tags.remove(tag)) {
            // The tag is removed from tags first, so the observer is added only once per tag, even
            // if the fragment attaches again.
            childFragment.lifecycle.a(registry.observer)
        }
        // This runs even when the tag was not in tags, so tagMap never keeps a tag after its
        // fragment attaches.
        registry.tagMap.remove(childFragment.tag)
    }

}
