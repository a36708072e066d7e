/*
 * Holds one volatile flag, so a write on one thread is visible to readers on other threads.
 */
package pipeline;

/** Whether a pipeline is on. */
public final class PipelineState {
    public volatile boolean enabled;
}
