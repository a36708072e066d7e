/*
 * A single-method sink taking a timestamp and a message line.
 */
package app.lifecycle;

/** Receives timed log lines. */
public interface LifecycleCallback {
    void write(long timestamp, String message);
}
