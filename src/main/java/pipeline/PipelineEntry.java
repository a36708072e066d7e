/*
 * A one-method sink that takes an untyped key and value on each call.
 */
package pipeline;

/** A pipeline stage that receives key/value pairs. */
public interface PipelineEntry {
    void deliver(Object key, Object value);
}
