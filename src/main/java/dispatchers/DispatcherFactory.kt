/*
 * Publishes Dispatchers.Main through @JvmField, so Java callers read it as a static field.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher the posted map steps launch on. */
object DispatcherFactory {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
