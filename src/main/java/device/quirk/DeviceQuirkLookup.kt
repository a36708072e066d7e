/*
 * Answers every quirk lookup with null, whatever type is asked for.
 */
package device.quirk

/** Device-wide quirks by type; none are known on this host. */
object DeviceQuirkLookup {
    @JvmStatic
    fun get(type: Class<*>): Any? = null
}
