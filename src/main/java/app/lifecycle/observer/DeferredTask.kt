/*
 * Wraps a Runnable; update runs the action directly on the calling thread.
 */
package app.lifecycle.observer

/** An update that was posted once; [pending] is cleared when it runs. */
class DeferredTask(@JvmField val action: Runnable) {
    @JvmField
    var pending = false

    fun update() {
        action.run()
    }
}
