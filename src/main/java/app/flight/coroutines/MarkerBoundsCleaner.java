package app.flight.coroutines;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

/**
 * Drops a marker that lies outside the bounds, removing it from the map and from the collection
 * being iterated.
 */
public final class MarkerBoundsCleaner extends Z7.i_2 implements h8.p_2
{
    public final LatLngBounds bounds;
    public final Iterator iterator;
    public final Marker marker;

    public MarkerBoundsCleaner(LatLngBounds latLngBounds, Marker marker,
            Iterator iterator, X7.c_2 completion)
    {
        super(2, completion);
        this.bounds = latLngBounds;
        this.marker = marker;
        this.iterator = iterator;
    }

    @Override
    public final X7.c_2 create(Object value,
            X7.c_2 completion)
    {
        return new MarkerBoundsCleaner(bounds, marker, iterator, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        MarkerBoundsCleaner job =
                (MarkerBoundsCleaner) create((t8.y_2) scope,
                        (X7.c_2) completion);
        S7.x_2 unit = S7.x_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Y7.a coroutineSuspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        if (!bounds.contains(marker.getPosition())) {
            marker.remove();
            // Removes the element last returned by next, so the caller's iterator must be
            // positioned on this marker.
            iterator.remove();
        }
        return S7.x_2.a;
    }
}
