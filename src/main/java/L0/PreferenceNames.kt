// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package L0

/** A preference key named a. */
open class e_2(@JvmField val a: String) {
    /**
     * Keys are equal by name alone. Two separately built keys with the same a therefore address
     * the same map entry in b_2.
     */
    override fun equals(other: Any?) = other is e_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = a
}

/** Editable preferences: a() all entries, c(key) remove, d/e(key, value) set. */
open class b_2 {
    /**
     * Keeps entries in insertion order. a() hands out this live map itself, so later edits show
     * through it.
     */
    private val map = LinkedHashMap<Any?, Any?>()
    open fun a(): Map<Any?, Any?> = map
    open fun c(key: e_2) { map.remove(key) }
    open fun d(key: e_2, value: Any?) { map[key] = value }
    open fun e(key: e_2, value: Any?) { map[key] = value }
}
