/*
 * Coroutine body that unconditionally removes one marker from the map and its entry from the
 * collection behind the given iterator, with no bounds test.
 */
package app.flight.coroutines;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

public final class MarkerRemovalJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Its last next() call must have returned this marker, since Iterator.remove deletes that
     * element; a second remove for the same next() throws IllegalStateException.
     */
    public final Iterator iterator;
    public final Marker marker;

    public MarkerRemovalJob(Marker marker, Iterator iterator, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.marker = marker;
        this.iterator = iterator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation completion)
    {
        return new MarkerRemovalJob(marker, iterator, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // create clones the job onto the supplied completion and the body runs at once; the
        // returned Unit does not reflect the body's outcome.
        MarkerRemovalJob job =
                (MarkerRemovalJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so neither removal happens.
        kotlin.ResultKt.throwOnFailure(result);
        marker.remove();
        iterator.remove();
        return kotlin.Unit.INSTANCE;
    }
}
