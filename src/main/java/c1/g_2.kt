// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package c1

import android.os.Bundle

/** Adds a destination's entry to a back stack (CallbackRunner's else kind). */
interface g_2 {
    /**
     * Only args may be null; destination, entry and the extra list must be given, though the list
     * may be empty.
     */
    fun a(destination: Z0.w_2, args: Bundle?, entry: Z0.h_2, extra: List<Z0.h_2>)
}
