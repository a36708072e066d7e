/*
 * Single-method callback that takes any result object, value or error alike.
 */
package app.dispatch;

/** Receives a result value or error. */
public interface ResultListener {
    void onResult(Object result);
}
