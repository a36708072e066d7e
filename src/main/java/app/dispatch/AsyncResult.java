/*
 * Immutable holder whose two final fields are fixed once by the constructor.
 */
package app.dispatch;

/** A finished result: a value or an error. */
public final class AsyncResult {
    public final Object value;
    public final Throwable error;

    public AsyncResult(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
