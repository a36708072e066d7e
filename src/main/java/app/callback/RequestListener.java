/*
 * A callback fired when a request ends, receiving its untyped result.
 */
package app.callback;

/** Told when a request finishes. */
public interface RequestListener {
    void onRequestFinished(Object result);
}
