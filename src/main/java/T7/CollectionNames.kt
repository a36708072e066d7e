// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package T7

/** List helpers: e0 = last element. */
object k {
    /**
     * The argument must be a non-empty List. A non-list throws ClassCastException and an empty
     * list throws NoSuchElementException.
     */
    @JvmStatic fun e0(list: Any?): Any? = (list as List<*>).last()
    /** X = the list without its null elements. */
    @JvmStatic fun <T : Any> X(list: Iterable<T?>): List<T> = list.filterNotNull()
}

/** List builders: D = a new mutable list of the given values. */
object l {
    /**
     * Copies the array into a new ArrayList, so later changes to either do not affect the other.
     */
    @JvmStatic fun <T> D(values: Array<out T>): MutableList<T> = arrayListOf(*values)
}
