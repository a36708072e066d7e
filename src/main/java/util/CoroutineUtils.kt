package util

import android.util.Log

/** Debug log line. */
object CoroutineUtils {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** A header name must be non-empty printable ASCII. */
    @JvmStatic
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (c in name) require(c in '\u0021'..'\u007e') { "Unexpected char ${c.code} in header name: $name" }
    }

    /** A header value may hold tabs and printable ASCII only. */
    @JvmStatic
    fun checkValue(value: String, name: String) {
        for (c in value) require(c == '\t' || c in '\u0020'..'\u007e') { "Unexpected char ${c.code} in $name value" }
    }

    /** Adds the name and the trimmed value. */
    @JvmStatic
    fun addLenient(builder: anim.shape.HeaderBuilder, name: String, value: String) {
        builder.namesAndValues.add(name)
        builder.namesAndValues.add(value.trim())
    }
}
