/*
 * Exposes the main-thread coroutine dispatcher, read again on every access.
 */
package app.core

import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers under the name the languages loader uses. */
object DispatcherProvider {
    val main get() = Dispatchers.Main
}
