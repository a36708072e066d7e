/*
 * A Java-callable launch with a fixed parameter shape.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** launch(scope, context, block, defaultsMask) as the decompiled calls write it (mask 2 = default start). */
object CoroutineBuilders {
    /**
     * Combines context with the scope's own context, always uses the default start and returns the
     * new Job.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context, block = block)
}
