// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package J0

import android.content.Context

/** A preferences store named [name] in [context]. */
open class c_2(
    @JvmField val context: Context,
    @JvmField val name: String,
    @JvmField val serializer: Any?,
    @JvmField val migration: Any?,
    @JvmField val condition: Any?,
)

/** The store's serializer. */
object d_2 { @JvmField val a: Any = d_2 }
