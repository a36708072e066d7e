/*
 * Forwards a membership test to Collection.contains, callable statically from Java.
 */
package arrays

/** Membership test over a collection. */
object ListUtils {
    @JvmStatic
    fun contains(list: Collection<*>, element: Any?): Boolean = list.contains(element)
}
