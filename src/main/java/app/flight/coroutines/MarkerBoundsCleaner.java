/*
 * Coroutine body that drops one map marker when its position lies outside the given LatLngBounds,
 * removing it from the map and from the collection walked by the shared iterator. A marker inside
 * the bounds is left on the map and in the collection.
 */
package app.flight.coroutines;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

public final class MarkerBoundsCleaner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LatLngBounds bounds;
    /**
     * Must be the iterator whose last next() returned this marker; Iterator.remove acts on that
     * element and throws IllegalStateException if it was already removed.
     */
    public final Iterator iterator;
    public final Marker marker;

    public MarkerBoundsCleaner(LatLngBounds latLngBounds, Marker marker,
            Iterator iterator, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.bounds = latLngBounds;
        this.marker = marker;
        this.iterator = iterator;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation completion)
    {
        return new MarkerBoundsCleaner(bounds, marker, iterator, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // A fresh copy bound to the given completion runs once; invoke returns Unit either way.
        MarkerBoundsCleaner job =
                (MarkerBoundsCleaner) create((kotlinx.coroutines.CoroutineScope) scope,
                        (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        if (!bounds.contains(marker.getPosition())) {
            // Removed from the map first, then from the collection, keeping the two in step.
            marker.remove();
            iterator.remove();
        }
        return kotlin.Unit.INSTANCE;
    }
}
