// Own small types under the R8 names LifecycleObserverAdapter uses (lifecycle's reflective observer support; no app code builds those kinds).
package androidx.lifecycle

/** An observer whose handlers are found by reflection. */
interface z_2 : LifecycleObserver

/** The handlers of one observer class by event; a(list, source, event, observer) calls them. */
class b_2(@JvmField val a: Map<Lifecycle.Event, List<*>>) {
    companion object {
        @JvmStatic
        fun a(handlers: List<*>?, source: LifecycleOwner, event: Lifecycle.Event, observer: z_2) {
            // A null list does nothing. The safe cast skips any entry that is not a three-argument
            // function, and the rest are called in list order.
            handlers?.forEach { (it as? (LifecycleOwner, Lifecycle.Event, z_2) -> Unit)?.invoke(source, event, observer) }
        }
    }
}

/** Cache of handler info per observer class. */
class d_2 {
    @JvmField
    val a = HashMap<Class<*>, b_2>()

    /**
     * The first call for a class caches a b_2 with no handlers. Later calls return that same
     * object.
     */
    fun a(type: Class<*>, declared: Array<*>?): b_2 = a.getOrPut(type) { b_2(emptyMap()) }

    companion object {
        @JvmField
        val c = d_2()
    }
}

/** A lifecycle. */
typealias q_2 = Lifecycle
