/*
 * Declares a database opener that works by name and returns an untyped handle. Also declares a
 * saved-state helper that always throws IllegalArgumentException naming the key.
 */
package common

/** Opens databases by name (":memory:" = not saved to a file); DispatchSupplier kind 26. */
interface DatabaseDriver {
    fun open(name: String): Any?
}

/** Errors for saved state that lacks a key or value. */
object SavedStateErrors {
    fun keyOrValueNotFoundError(key: String): Nothing =
        throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type.")
}
