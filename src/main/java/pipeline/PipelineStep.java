/*
 * An immutable bundle for one decode step: the three classes, its decoder list, a transcoder and a
 * list pool. All are stored as given without checks, so null values and later changes the caller
 * makes to the list pass through.
 */
package pipeline;

import java.util.List;

/** One decode step: classes, decoders, transcoder and list pool. */
public final class PipelineStep {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List decoders;
    public final Object transcoder;
    public final Object listPool;

    public PipelineStep(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, Object transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
