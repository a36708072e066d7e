/*
 * Coroutine body run when a flight marker on the map is tapped. invoke builds a fresh instance and
 * runs invokeSuspend directly. Because the body has no suspension points, it completes in that one
 * call. The body clears the previous selection, including the panel, the shared flight detail and
 * the route and trail lines. It then starts an icon update for the tapped marker in the fragment's
 * lifecycle scope, opens details for the marker's title and logs the click.
 */
package app.flight.coroutines;

import androidx.lifecycle.LifecycleOwnerKt;

import com.gardarel.flightdetector.ui.MapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import app.flightmap.AppConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class MarkerClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment fragment;
    public final Marker marker;

    public MarkerClickCoroutine(MapFragment fragment, Marker marker, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.marker = marker;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets its own instance bound to the same fragment and marker.
        return new MarkerClickCoroutine(this.fragment, this.marker, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        MarkerClickCoroutine coroutine = (MarkerClickCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is ignored, which is safe only because the body never
        // suspends.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure, before any UI is touched.
        ResultKt.throwOnFailure(result);
        MapFragment mapFragment = this.fragment;
        mapFragment.showFlightPanel(false);
        mapFragment.setFlightSelected(true);
        // Clears the shared detail before new details are opened below, so stale data from the
        // previous flight is not shown.
        AppConfig.flightDetail = null;
        Polyline polyline = mapFragment.getRoutePolyline();
        // Either line is null when none has been drawn, so removal is skipped.
        if (polyline != null) {
            polyline.remove();
        }
        Polyline polyline2 = mapFragment.getTrailPolyline();
        if (polyline2 != null) {
            polyline2.remove();
        }
        Marker marker = this.marker;
        // Launched in the fragment's lifecycle scope, so the icon update is cancelled if the
        // fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mapFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, completion) -> new MarkerIconUpdater2(mapFragment, marker).update(completion));
        // String.valueOf turns a null title into the text "null" instead of throwing.
        mapFragment.openDetails(String.valueOf(marker.getTitle()));
        mapFragment.logEvent("map_flight_clicked");
        return Unit.INSTANCE;
    }
}
