package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Copies the map's currently visible bounds into the fragment. This runs without suspending.
 */
public final class VisibleBoundsUpdater2 extends Z7.i_2 implements h8.p_2
{

    public final MapFragment fragment;

    public VisibleBoundsUpdater2(MapFragment mapFragment, X7.c_2 completion)
    {
        super(2, completion);
        this.fragment = mapFragment;
    }

    @Override
    public final X7.c_2 create(Object value,
            X7.c_2 completion)
    {
        return new VisibleBoundsUpdater2(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        VisibleBoundsUpdater2 job = (VisibleBoundsUpdater2) create((t8.y_2) scope,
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
        MapFragment mapFragment = fragment;
        GoogleMap googleMap = mapFragment.map;
        // Stays null if the map, its projection or its visible region is missing. In that case
        // visibleBounds is cleared rather than keeping an older value.
        LatLngBounds latLngBounds = null;
        if (googleMap != null) {
            Projection projection = googleMap.getProjection();
            if (projection != null) {
                VisibleRegion visibleRegion = projection.getVisibleRegion();
                if (visibleRegion != null) {
                    latLngBounds = visibleRegion.latLngBounds;
                }
            }
        }
        mapFragment.visibleBounds = latLngBounds;
        return S7.x_2.a;
    }
}
