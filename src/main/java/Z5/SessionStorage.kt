// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package Z5

import L0.b_2
import L0.e_2

/** Session counter storage: b(time) = the day's key, c(prefs, id) the stored session, d(prefs, id) removes it. */
interface i_2 {
    fun b(time: Long): String
    /**
     * The result is nullable, so callers must handle a missing session.
     */
    fun c(prefs: b_2, id: String): Session?
    fun d(prefs: b_2, id: String)

    /** A stored session with its value a. */
    open class Session(@JvmField val a: String?)

    companion object {
        // Shared keys. Because e_2 compares by name, any key built from the same string reads and
        // writes these same entries.
        @JvmField val c = e_2("global_count")
        @JvmField val d = e_2("last_used")
    }
}
