// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package androidx.lifecycle

/** Observer of kind 1 that the navigator builds for an entry (ActionHandler kind 21). */
class r_2(@JvmField val kind: Int, @JvmField val navigator: b1.i_2, @JvmField val entry: Z0.h_2) : LifecycleEventObserver {
    /**
     * Every event reaches this method and returns without effect. kind, navigator and entry are
     * public fields for other code to read.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
