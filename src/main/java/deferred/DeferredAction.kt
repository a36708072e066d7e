/*
 * A fun interface, so a Kotlin lambda with no arguments can serve as the action.
 */
package deferred

/** An action run later. */
fun interface DeferredAction {
    fun run()
}
