/*
 * The same contract as StackTraceTrimmer, but with non-null frames throughout.
 */
package stacktrace

/** Shortens stack traces. */
interface TrimmingStrategy {
    fun trim(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
}
