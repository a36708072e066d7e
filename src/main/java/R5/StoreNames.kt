// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package R5

/** Names the shared-preferences file in b. */
open class g_2(@JvmField val b: String)
