/*
 * Contract for shortening a stack trace array; frames are nullable in both the input and the
 * result.
 */
package stacktrace

/** Shortens stack traces (null frames allowed). */
interface StackTraceTrimmer {
    fun trim(stackTrace: Array<StackTraceElement?>): Array<StackTraceElement?>
}
