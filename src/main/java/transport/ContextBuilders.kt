package transport

/** A transport context: backend name, priority and extras. */
data class TransportContext(val name: String?, val priority: Any?, val extras: ByteArray?)

/** Builds transport contexts. */
class ContextBuilders {
    @JvmField var name: String? = null
    @JvmField var priority: Any? = null
    @JvmField var extras: ByteArray? = null

    fun setName(value: String?) = apply { name = value }

    fun build() = TransportContext(requireNotNull(name) { "Missing required properties: backendName" }, priority, extras)

    companion object {
        @JvmStatic
        fun create() = ContextBuilders()
    }
}
