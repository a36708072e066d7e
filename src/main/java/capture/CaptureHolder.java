/*
 * Immutable holder for one capture callback, kept as an untyped Object.
 */
package capture;

/** Holds the capture callback results are forwarded to. */
public final class CaptureHolder {
    public final Object callback;

    public CaptureHolder(Object callback) {
        this.callback = callback;
    }
}
