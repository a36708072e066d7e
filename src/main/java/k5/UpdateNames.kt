// Own small classes under the R8 names the merged dispatchers (ActionHandler, CallbackRunner, ScreenActionTask, ValueSupplier) use; no app code builds their kinds.
package k5

import android.app.PendingIntent

/** The update manager (ActionHandler's two-argument constructor). */
interface e_2

/** Update info: status a (2 = available), intent b, c = flow already started. */
open class a(@JvmField var a: Int, @JvmField val b: PendingIntent?) {
    @JvmField var c: Boolean = false
}

/** Checks made before an update flow. */
object l { @JvmStatic fun a() {} }

/** Preference reads: i0 = the value under [key], or [default]. */
object b_2 {
    @JvmStatic fun i0(prefs: L0.b_2, key: L0.e_2, default: Any?): Any? = prefs.a()[key] ?: default
}
