// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package C

/** Holds the value g (ActionHandler kind 26). */
open class d_2 { @JvmField var g: v1.a? = null }
