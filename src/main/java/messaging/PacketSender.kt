/*
 * Writer puts a packet's type and length into bytes 0 and 1 of the given array. send hands the
 * whole array to the sink unchanged.
 */
package messaging

/** Writes a packet header and hands the packet to [sink]. */
class PacketSender(@JvmField val sink: (ByteArray) -> Unit) {
    class Writer {
        @JvmField
        var state = 0

        fun setState(value: Int) {
            state = value
        }

        fun write(length: Int, type: Int, packet: ByteArray) {
            packet[0] = type.toByte()
            // toByte keeps only the low 8 bits, so a length of 300 is stored as 44.
            packet[1] = length.toByte()
        }
    }

    @JvmField
    val writer = Writer()

    fun send(packet: ByteArray) {
        sink(packet)
    }
}
