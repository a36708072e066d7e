/*
 * An interface that hands loaded data on, untyped, to a single receiver.
 */
package layers;

/** Receives loaded data. */
public interface ResultSink {
    void deliver(Object data);
}
