package failures

/** Wraps an error as a failed result value. */
object Failures {
    @JvmStatic
    fun create(error: Throwable): Any = Result.failure<Any?>(error)
}
