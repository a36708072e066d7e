/*
 * Forwards withContext to kotlinx.coroutines unchanged and exposes the main dispatcher.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// withContext and the main dispatcher under the names some handlers use.
object CoroutineBuilders {
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

/**
 * Another DispatcherProvider, separate from the one in app.core, that types the main dispatcher as
 * a plain CoroutineContext.
 */
object DispatcherProvider {
    val dispatcher: CoroutineContext get() = Dispatchers.Main
}
