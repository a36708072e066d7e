// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package D8

/** A serializer for the base class held in a. */
open class e_2(@JvmField val a: Any?)
