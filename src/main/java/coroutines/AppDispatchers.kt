/*
 * Exposes Dispatchers.Default as a static field for Java callers.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The background dispatcher. */
object AppDispatchers {
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
