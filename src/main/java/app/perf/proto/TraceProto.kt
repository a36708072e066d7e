/*
 * Built only through Builder, whose setters chain by returning the builder; the constructor copies
 * the maps and lists, so changes made to the builder afterwards do not reach a built trace.
 */
package app.perf.proto

/** A finished trace: name, start, duration, counters, sub-traces, attributes and sessions. */
class TraceProto private constructor(b: Builder) {
    val name = b.name
    val clientStartTimeUs = b.clientStartTimeUs
    val durationUs = b.durationUs
    /**
     * Insertion-ordered copies keep counters and attributes in the order they were put.
     */
    val counters: Map<String, Long> = LinkedHashMap(b.counters)
    val subtraces: List<TraceProto> = ArrayList(b.subtraces)
    val attributes: Map<String, String> = LinkedHashMap(b.attributes)
    val sessions: List<Any?> = ArrayList(b.sessions)

    class Builder {
        var name: String? = null
        var clientStartTimeUs = 0L
        var durationUs = 0L
        val counters = LinkedHashMap<String, Long>()
        val subtraces = ArrayList<TraceProto>()
        val attributes = LinkedHashMap<String, String>()
        val sessions = ArrayList<Any?>()

        fun setName(value: String?) = apply { name = value }
        fun setClientStartTimeUs(value: Long) = apply { clientStartTimeUs = value }
        fun setDurationUs(value: Long) = apply { durationUs = value }
        // Value comes before key; a repeated key overwrites the count but keeps its first
        // position.
        fun putCounter(value: Long, key: String) = apply { counters[key] = value }
        fun addSubtrace(trace: TraceProto) = apply { subtraces.add(trace) }
        fun putAllAttributes(values: Map<String, String>) = apply { attributes.putAll(values) }
        fun addAllSessions(values: List<Any?>) = apply { sessions.addAll(values) }
        // Declared as Any, so callers cast the result to TraceProto.
        fun build(): Any = TraceProto(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
