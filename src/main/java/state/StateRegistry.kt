/*
 * The flag starts false and becomes true once onLifecycleStarted runs; nothing shown resets it.
 */
package state

/** Saved-state registry that waits for its owner to start. */
class StateRegistry {
    @JvmField
    var started = false

    fun onLifecycleStarted() {
        started = true
    }
}
