package app.core

// Text helpers the flight detail dialogs call.
object StringUtils {
    // The first [length] characters of [text], e.g. a bearing "270.5" passed on as "270".
    fun formatDecimal(length: Int, text: String) = text.take(length)
}
