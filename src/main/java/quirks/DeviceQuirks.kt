/*
 * Keeps device quirks in a private map by class. Nothing shown adds entries, so get returns null
 * for every type.
 */
package quirks

/** Quirks of this device by type; none are known on this host. */
class DeviceQuirkRegistry {
    private val quirks = HashMap<Class<*>, Any>()

    fun get(type: Class<*>): Any? = quirks[type]

    companion object {
        @JvmField
        val quirks = DeviceQuirkRegistry()
    }
}

object DeviceQuirks {
    @JvmField
    val registry = DeviceQuirkRegistry()
}
