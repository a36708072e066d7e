/*
 * One static wrapper that logs at warning level and passes the throwable through.
 */
package logging

import android.util.Log

/** Warning log with a tag, a message and the error. */
object Logs {
    @JvmStatic
    fun log(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}
