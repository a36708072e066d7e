// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package K5

/** Descriptor builder and preference key helpers. */
object u0_2 {
    /** A descriptor named [name] of [kind] with the given type parameters. */
    @JvmStatic fun h(name: String, kind: Any?, parameters: Array<F8.g_2>): F8.g_2 = object : F8.g_2 {
        override fun d() = kind
        // The element count is the number of type parameters, and each element's name is its index
        // as a string. A two-parameter descriptor therefore names its elements "0" and "1".
        override fun e() = parameters.size
        override fun f(index: Int) = index.toString()
        // No element carries annotations.
        override fun g(index: Int) = emptyList<Annotation>()
        override fun i() = name
    }

    /** The set-valued preference key named [name]. */
    @JvmStatic fun T(name: String) = L0.e_2(name)
}
