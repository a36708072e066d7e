/*
 * An action receives the scope it runs in and may return a result.
 */
package scope

/** The scope an action runs in. */
open class ActionScope

/** An action run in a scope. */
interface ScopeAction {
    fun perform(scope: ActionScope): Any?
}
