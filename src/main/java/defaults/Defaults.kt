/*
 * Holds one starting value, which is null. @JvmField exposes it to Java as a plain static field.
 */
package defaults

/** Starting values. */
object Defaults {
    @JvmField
    val initialValue: Any? = null
}
