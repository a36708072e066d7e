/*
 * Buffer appends strings to a StringBuilder and returns itself for chaining. Path joins its
 * segments back with '/', so a strict parse of '/a' prints 'a'.
 */
package paths

/** A text buffer a path is parsed from. */
class Buffer {
    @JvmField
    val text = StringBuilder()

    fun writeString(value: String) = apply { text.append(value) }
}

/** A parsed path: its segments. */
class Path(@JvmField val segments: List<String>) {
    override fun toString() = segments.joinToString("/")
}
