// Own small type under the R8 name DetachedChildFragmentCleaner implements (a fragment-attach listener).
package androidx.fragment.app

/** Told when a child fragment attaches: d(manager, child). */
interface e0_2 {
    /**
     * Receives the manager along with the child, so implementations need not hold a manager
     * reference.
     */
    fun d(fragmentManager: a0_2, childFragment: Fragment)
}
