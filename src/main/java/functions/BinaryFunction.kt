package functions

/** A function of two values. */
fun interface BinaryFunction {
    fun invoke(first: Any?, second: Any?): Any?
}
