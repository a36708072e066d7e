// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package b1

/** A fragment navigator: g = (tag, pending) pairs, i = the view observer factory for an entry. */
open class i_2(@JvmField val i: (Z0.h_2) -> Any?) {
    /**
     * Starts empty; as a JvmField it is a plain public field that callers fill and read directly.
     */
    @JvmField val g = ArrayList<Pair<String?, Boolean>>()
}
