// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package A2

/** Thrown when a when-branch that covers every case matches none. */
open class F_2 : RuntimeException()
