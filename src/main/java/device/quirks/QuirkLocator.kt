/*
 * Returns null for every requested type, so no quirk is ever found.
 */
package device.quirks

/** Device quirks that apply here: none are known on this host. */
object QuirkLocator {
    @JvmStatic
    fun get(type: Class<*>): Any? = null
}
