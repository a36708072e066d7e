/*
 * Returns the exception held by a Result.Failure; any other object, and null, gives null.
 */
package app.result;

import kotlin.Result;

/** Reads a boxed kotlin.Result from Java: the exception of a failure, else null (Result.exceptionOrNull). */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
