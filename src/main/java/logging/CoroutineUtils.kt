/*
 * Two static logging wrappers: errors go out at error level with a throwable, and messages go out
 * at debug level.
 */
package logging

import android.util.Log

/** Error log with tag, message and error. */
object CoroutineUtils {
    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
