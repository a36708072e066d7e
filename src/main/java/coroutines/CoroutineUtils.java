/*
 * Static forwards to kotlin.ResultKt for code written in Java.
 */
package coroutines;

/** Result helpers of the coroutine bodies written as Java classes (kotlin.ResultKt). */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Throws the wrapped exception when result is a failure value; any other value passes through
     * silently.
     */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /**
     * Wraps the exception exactly as createFailure does.
     */
    public static Object logError(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
