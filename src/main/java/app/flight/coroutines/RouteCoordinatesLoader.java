/*
 * Adds the departure and arrival coordinates from the global AppConfig.flightDetail to the two
 * ends of the static ViewRouteFragment.flightPath, the same list MarkerRouteUpdateTask later
 * splits. Nothing checks whether the endpoints are already there, so every successful run adds two
 * more points.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.google.android.gms.maps.model.LatLng;

import app.flightmap.AppConfig;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RouteCoordinatesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The scope argument is ignored; the new instance is built with arity 2, matching the
     * two-argument invoke.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RouteCoordinatesLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RouteCoordinatesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FlightDetail flightDetail = AppConfig.flightDetail;
        // With no flight detail the body returns null rather than Unit; in both cases the list is
        // untouched.
        if (flightDetail == null) {
            return null;
        }
        // All four coordinates must be present; a single null leaves the list unchanged, so this
        // task never adds a departure without an arrival.
        if (flightDetail.getDepartureLatitude() == null || flightDetail.getDepartureLongitude() == null || flightDetail.getArrivalLatitude() == null || flightDetail.getArrivalLongitude() == null) {
            return Unit.INSTANCE;
        }
        ArrayList arrayList = ViewRouteFragment.flightPath;
        ArrayList points = ViewRouteFragment.flightPath;
        // Departure goes first, arrival last.
        points.add(0, new LatLng(flightDetail.getDepartureLatitude().doubleValue(), flightDetail.getDepartureLongitude().doubleValue()));
        points.add(new LatLng(flightDetail.getArrivalLatitude().doubleValue(), flightDetail.getArrivalLongitude().doubleValue()));
        return Unit.INSTANCE;
    }

    /**
     * The arity goes straight to SuspendLambda; create always passes 2.
     */
    public RouteCoordinatesLoader(int i, Continuation continuation) {
        super(i, continuation);
    }
}
