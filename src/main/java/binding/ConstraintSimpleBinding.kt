/*
 * Tracks references by key in a map; when a reference is reported cleared, the entry under its key
 * is removed while the instance lock is held.
 */
package binding

import references.TrackedReference
import java.lang.ref.ReferenceQueue

/** Weak-reference cache: references land in [referenceQueue] when cleared, and are then dropped by key. */
class ConstraintSimpleBinding {
    @JvmField
    val referenceQueue = ReferenceQueue<Any>()
    @JvmField
    val entries = HashMap<Any?, TrackedReference>()

    @Synchronized
    fun onReferenceCleared(reference: TrackedReference) {
        entries.remove(reference.key)
    }
}
