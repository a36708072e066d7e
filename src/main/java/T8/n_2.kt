// Own small type under the R8 name DeferredFactoryProvider logs through.
package T8

/** i(message, level, error) writes a log line. */
object n_2 {
    @JvmStatic
    fun i(message: String, level: Int, error: Throwable?) {
        // Level 5 or higher logs at WARN and lower levels at INFO, under the tag OkHttp. A
        // non-null error adds its stack trace on a new line.
        android.util.Log.println(if (level >= 5) android.util.Log.WARN else android.util.Log.INFO, "OkHttp", message + (error?.let { "\n" + android.util.Log.getStackTraceString(it) } ?: ""))
    }
}
