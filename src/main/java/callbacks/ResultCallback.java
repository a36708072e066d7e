/*
 * One-method callback that takes a result of any type, null included.
 */
package callbacks;

/** Told of a start-up result. */
public interface ResultCallback {
    void onResult(Object result);
}
