package functions

/** Receives a result. */
fun interface ResultHandler {
    fun onResult(result: Any?)
}
