// Own small types under the R8 names DeferredFactoryProvider's HTTP/2 kinds use (a connection's settings handling; no app code builds those kinds).
package S8

import java.io.IOException

/** Connection settings: values by id; a() = initial window size (id 7), b(other) merges other's values in. */
class B_2 {
    /**
     * values[i] counts only when bit i of set is 1.
     */
    @JvmField
    val values = IntArray(10)
    @JvmField
    var set = 0

    /**
     * Bit 7 of set says whether id 7 was received. Without it the default 65535 is returned, so
     * set = 0 gives 65535.
     */
    fun a(): Int = if (set and (1 shl 7) != 0) values[7] else 65535

    fun b(other: B_2) {
        // Copies only the ids that other has marked and marks them here too, leaving unmarked
        // values alone. For example, other.set = 0b10000000 copies only values[7].
        for (i in 0 until 10) if (other.set and (1 shl i) != 0) {
            values[i] = other.values[i]
            set = set or (1 shl i)
        }
    }
}

/** One stream: f = its send window; c(code, e) closes it. */
class x_2(@JvmField val id: Int) {
    @JvmField
    var f = 0L
    @JvmField
    var closedWith: Int? = null

    fun c(code: Int, e: IOException?) {
        closedWith = code
    }
}

/** A connection: listener a_4, name c, task queue j, writer x, settings r, streams b. */
class o_2(@JvmField val c: String, @JvmField val a_4: Listener) {
    interface Listener {
        fun a(connection: o_2, settings: B_2)
        fun d(stream: x_2)
    }

    /** Writes settings frames. */
    class Writer {
        @JvmField
        val sent = ArrayList<B_2>()

        fun a(settings: B_2) {
            sent.add(settings)
        }
    }

    @JvmField val j = Any()
    @JvmField val x = Writer()
    @JvmField var r = B_2()
    /**
     * Streams keyed by id, kept in insertion order.
     */
    @JvmField val b = LinkedHashMap<Int, x_2>()
    @JvmField var failure: IOException? = null

    /** Fails the connection with the given codes. */
    fun a(connectionCode: Int, streamCode: Int, e: IOException?) {
        failure = e
        // The failure is recorded first. Then every stream in b is closed with streamCode and the
        // same e.
        b.values.forEach { it.c(streamCode, e) }
    }
}

/** Reads frames for connection b. */
class k(@JvmField val b: o_2)
