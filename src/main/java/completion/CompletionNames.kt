/*
 * A volatile result holder and the interface that attaches one.
 */
package completion

/** Completes a pending result once. */
open class ResultCompleter {
    /**
     * Volatile makes a set value visible to other threads.
     */
    @Volatile
    var result: Any? = null

    fun set(value: Any?): Boolean {
        result = value
        return true
    }
}

/** Attaches the completer of a pending result. */
interface CompleterResolver {
    fun attachCompleter(result: ResultCompleter): Any?
}
