// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package v1

/** A value handed to C.d_2.g (ActionHandler kind 26). */
open class a
