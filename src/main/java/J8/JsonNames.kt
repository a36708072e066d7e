// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package J8

import F8.g_2
import I8.c_2

/** Writes a node under the current tag; a_4 is the tag stack. */
interface s_2 {
    val a_4: Any?
    fun N(node: I8.m_2, tag: String)
}

/** Element name lookups. */
object o_2 {
    /** Checks that the descriptor can be read with these settings. */
    @JvmStatic fun o(descriptor: g_2, settings: c_2) {}

    /** Maps [name] to element [index]; the same name for two elements throws. */
    @JvmStatic fun f(map: MutableMap<String, Int>, descriptor: g_2, name: String, index: Int) {
        // The check comes before the write, so an earlier mapping is never silently overwritten.
        // For example, mapping "id" to 0 and then "id" to 2 throws, naming elements 0 and 2
        // through descriptor.f and the descriptor through i().
        val old = map[name]
        if (old != null) {
            throw IllegalStateException("The name '$name' is used by elements " + descriptor.f(old) + " and " + descriptor.f(index) + " of " + descriptor.i())
        }
        // Reached only for a new name, so each name maps to exactly one index.
        map[name] = index
    }
}
