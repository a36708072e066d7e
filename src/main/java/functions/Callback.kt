package functions

/** A function of one value. */
interface Callback {
    fun apply(db: Any?): Any?
}
