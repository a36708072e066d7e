/*
 * A single 24-byte array shared process-wide through a static field, so every writer sees the
 * others' bytes.
 */
package messaging

/** The shared packet buffer the sender writes before sending. */
object ConnectionHolder {
    @JvmField
    val packet = ByteArray(24)
}
