// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package C6

/** Holds a callable in b (ActionHandler kind 28). */
open class J_2(@JvmField val b: Any?)

/** A session value built from a default (kind 0). */
open class O_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)

/** A serializer that builds default values through a_4 (kind 0). */
open class P_2(@JvmField val a_4: DefaultSource) {
    /**
     * A single-method interface, so a lambda can be passed for a_4. a(from) takes some input and
     * returns the default value built from it, and P_2 only stores it.
     */
    fun interface DefaultSource { fun a(from: Any?): Any? }
}
