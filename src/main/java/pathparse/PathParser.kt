/*
 * Splits a buffer's text on '/' into a Path. For '/a//b', lenient gives ["", "a", "", "b"] and
 * strict gives ["a", "b"].
 */
package pathparse

import paths.Buffer
import paths.Path

/** Splits a buffer's text into path segments (lenient keeps empty ones). */
object PathParser {
    @JvmStatic
    fun toPath(buffer: Buffer, lenient: Boolean): Path {
        val parts = buffer.text.toString().split('/')
        return Path(if (lenient) parts else parts.filter { it.isNotEmpty() })
    }
}
