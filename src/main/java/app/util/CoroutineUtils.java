/*
 * Forwards to Kotlin's Result helpers: one rethrows the exception inside a failed result, the
 * other wraps an exception as a failure.
 */
package app.util;

/** Result helpers of the Java coroutine bodies (kotlin.ResultKt under the name these files import). */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
