/*
 * Coroutine body that refreshes MapFragment.visibleBounds from the camera's current visible
 * region. It follows map, projection and visible region in turn and stores the region's
 * latLngBounds; if any link in that chain is null, the field is set to null instead of keeping the
 * earlier bounds.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleBoundsUpdater2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Read for its map and written with the new bounds; the job holds no other state.
     */
    public final MapFragment fragment;

    public VisibleBoundsUpdater2(MapFragment mapFragment, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.fragment = mapFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation completion)
    {
        return new VisibleBoundsUpdater2(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // Copy bound to the supplied completion, run once; Unit is returned either way.
        VisibleBoundsUpdater2 job = (VisibleBoundsUpdater2) create((kotlinx.coroutines.CoroutineScope) scope,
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
        MapFragment mapFragment = fragment;
        GoogleMap googleMap = mapFragment.map;
        // Starts as null so each failed step below falls through to storing null.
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
        // Written unconditionally, overwriting any earlier bounds.
        mapFragment.visibleBounds = latLngBounds;
        return kotlin.Unit.INSTANCE;
    }
}
