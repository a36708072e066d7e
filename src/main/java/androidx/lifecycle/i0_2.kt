// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package androidx.lifecycle

/** The view model that keeps saved-state handles (ValueSupplier kind 12). */
class i0_2 : ViewModel()
