/*
 * State for observing dialog fragments: an insertion-ordered set of pending tags, an
 * insertion-ordered tag map and the observer to attach; the Lifecycle extension adds that
 * observer.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.fragment.app.a0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Tags of dialog fragments still to be observed, the observer to add, and tag entries to drop on attach. */
class FragmentRegistry(@JvmField val observer: LifecycleObserver) {
    @JvmField
    val tags: MutableSet<String?> = LinkedHashSet()
    @JvmField
    val tagMap: MutableMap<String?, Any?> = LinkedHashMap()
}

/** Adds the observer to the lifecycle. */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
