/*
 * Check and sizing helpers.
 */
package collections

/** Result checks. */
object Checks {
    @JvmStatic
    fun verify(message: Any?, condition: Boolean) {
        // False throws IllegalStateException; a null message becomes "check failed".
        check(condition) { message ?: "check failed" }
    }
}

/** Size of a collection, or a default for other iterables. */
object CollectionUtils {
    /**
     * A 4-item list gives 4; a non-Collection gives default without being walked.
     */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
