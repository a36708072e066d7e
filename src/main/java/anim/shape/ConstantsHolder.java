/*
 * Holds one Pipeline, built once when the class loads and shared by every user, with Object as
 * each of its type arguments, plus two per-instance fields that start empty.
 */
package anim.shape;

import app.resource.DefaultTranscoder;

import collection.IndexedMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import pipeline.Pipeline;
import pipeline.PipelineStep;

public final class ConstantsHolder {
    public static final Pipeline DEFAULT_CONFIG;
    public final IndexedMap valueCache = new IndexedMap(0);
    public final AtomicReference latestValue = new AtomicReference();

    static {
        // Pipeline over Object types with a single step.
        List emptyList = Collections.emptyList();
        DefaultTranscoder transcoder = new DefaultTranscoder(0);
        Class<Object> cls = Object.class;
        // The single step gets the transcoder, the empty list and a null final argument; the
        // pipeline is also given null as its last argument.
        DEFAULT_CONFIG = new Pipeline(cls, cls, cls, Collections.singletonList(new PipelineStep(cls, cls, cls, emptyList, transcoder, null)), null);
    }
}
