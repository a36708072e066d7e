/*
 * Exposes Dispatchers.Main as a Java static field, so Java code can launch work on the main
 * thread.
 */
package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher. */
object DispatcherProvider {
    @JvmField
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
}
