/*
 * A callback pair: onLoaded gets the untyped result and onFailure gets the error.
 */
package loading;

/** Told how a load ended. */
public interface LoadResultCallback {
    void onLoaded(Object result);

    void onFailure(Throwable error);
}
