package function

/** Accepts one value. */
fun interface ConsumerAction {
    fun accept(value: Any?)
}
