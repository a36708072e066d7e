/*
 * The WeakHashMap keys let a view's record go once the view is otherwise unreachable.
 */
package compat

import android.view.View
import java.util.WeakHashMap

/** Per-view animator records. */
object ViewCompat {
    @JvmField
    val viewMap = WeakHashMap<View, Any?>()
}
