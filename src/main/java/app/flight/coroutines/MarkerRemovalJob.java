package app.flight.coroutines;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

/**
 * Removes the marker from the map and its entry from the collection being iterated.
 */
public final class MarkerRemovalJob extends Z7.i_2 implements h8.p_2
{
    public final Iterator iterator;
    public final Marker marker;

    public MarkerRemovalJob(Marker marker, Iterator iterator, X7.c_2 completion)
    {
        super(2, completion);
        this.marker = marker;
        this.iterator = iterator;
    }

    @Override
    public final X7.c_2 create(Object value,
            X7.c_2 completion)
    {
        return new MarkerRemovalJob(marker, iterator, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        MarkerRemovalJob job =
                (MarkerRemovalJob) create((t8.y_2) scope, (X7.c_2) completion);
        S7.x_2 unit = S7.x_2.a;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Y7.a coroutineSuspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        marker.remove();
        // Must follow the next call that returned this marker. A second remove for the same
        // element throws IllegalStateException.
        iterator.remove();
        return S7.x_2.a;
    }
}
