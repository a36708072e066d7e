package app.util

// Text helpers the flight detail binders call.
object StringUtils {
    // True when [text] contains [part].
    fun containsText(part: String, text: String) = text.contains(part)

    // The first [length] characters of [text], e.g. a heading "270.5" shown as "270".
    fun fitToLength(length: Int, text: String) = text.take(length)
}
