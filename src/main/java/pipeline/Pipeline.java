/*
 * An immutable record of a load path's three classes, its step list and its list pool. The list is
 * stored as given rather than copied, so later changes the caller makes to it show through.
 */
package pipeline;

import java.util.List;

/** Load path: data, resource and transcode classes, its decode steps and the list pool. */
public final class Pipeline {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List steps;
    public final Object listPool;

    public Pipeline(Class dataClass, Class resourceClass, Class transcodeClass, List steps, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.listPool = listPool;
    }
}
