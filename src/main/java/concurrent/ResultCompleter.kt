/*
 * Each completer defaults to its own new future. Only the first set or setException call completes
 * it and returns true.
 */
package concurrent

import java.util.concurrent.CompletableFuture

/** Completes a future with a value or a failure. */
class ResultCompleter(@JvmField val future: CompletableFuture<Any?> = CompletableFuture()) {
    fun set(value: Any?): Boolean = future.complete(value)
    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)
}
