/*
 * Both keys are read from system properties again on each access, never cached.
 */
package K5

/** The API keys the clients send, read from the settings "flight.api.key" and "chat.api.key". */
object CoroutineUtils {
    val API_KEY_VALUE: String get() = System.getProperty("flight.api.key", "")
    val GEMINI_API_KEY: String get() = System.getProperty("chat.api.key", "")
}
