/*
 * JsonEncoderConfig bundles encoder maps, a fallback and a null-skipping flag. JsonEncoderContext
 * carries the same settings along with a Writer and writes values to it, choosing the output only
 * by the value's type.
 */
package encoders

import java.io.Writer

/** Encoders by type, the fallback, and whether nulls are skipped. */
class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, Any> = emptyMap(),
    @JvmField val valueEncoders: Map<Class<*>, Any> = emptyMap(),
    @JvmField val fallbackEncoder: Any? = null,
    @JvmField val ignoreNullValues: Boolean = false
)

/** Writes values as JSON text. */
class JsonEncoderContext(
    @JvmField val writer: Writer, @JvmField val objectEncoders: Map<Class<*>, Any>, @JvmField val valueEncoders: Map<Class<*>, Any>,
    @JvmField val fallbackEncoder: Any?, @JvmField val ignoreNullValues: Boolean
) {
    /**
     * Numbers and booleans are written bare, for example 3 or true. null is written as null unless
     * ignoreNullValues is set. Anything else is written as its toString, quoted and escaped by
     * JSONObject.quote, so a"b becomes "a\"b". apply returns this, so calls can be chained.
     */
    fun add(value: Any?) = apply {
        when (value) {
            null -> if (!ignoreNullValues) writer.write("null")
            is Number, is Boolean -> writer.write(value.toString())
            else -> writer.write(org.json.JSONObject.quote(value.toString()))
        }
    }

    /**
     * Flushes the writer but does not close it.
     */
    fun finish() = writer.flush()
}
