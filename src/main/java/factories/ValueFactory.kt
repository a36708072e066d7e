package factories

/** Creates a value on demand (DispatchSupplier kind 25). */
fun interface ValueFactory {
    fun create(): Any?
}
