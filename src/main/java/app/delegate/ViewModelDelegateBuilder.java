/*
 * Takes an array of stack trace elements and returns a trimmed array.
 */
package app.delegate;

/** Shortens stack traces. */
public interface ViewModelDelegateBuilder {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
