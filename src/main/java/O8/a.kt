// Own small type under the R8 name DeferredFactoryProvider uses: a task queue's schedule call.
package O8

/** c(queue, name, delay, block, flags) runs the block (no delayed scheduling here). */
object a {
    @JvmStatic
    fun c(queue: Any?, name: String, delayNanos: Long, block: () -> Any?, flags: Int) {
        // Runs block synchronously on the caller's thread and discards its result before
        // returning.
        block()
    }
}
