// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package H0

/** A read of stored data that could not be understood (kind 0). */
open class b_2(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
