/*
 * Completer.set returns true only for the call that first completes the future. Later values are
 * ignored.
 */
package completers

import java.util.concurrent.CompletableFuture

/** A future completed through its completer. */
class CallbackFuture : CompletableFuture<Any?>()

/** Completes its future. */
class Completer(@JvmField val future: CallbackFuture) {
    fun set(value: Any?): Boolean = future.complete(value)
}
