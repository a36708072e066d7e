/*
 * Coroutine body that prepares route data from the flight detail held in AppConfig. When all four
 * endpoint coordinates are present it edits the static route list shared through ViewRouteFragment
 * in place; otherwise it fills the fragment's points list from that route. It returns a Boolean
 * that may be true, false or null.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.flightmap.AppConfig;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Puts the departure and arrival points around the shared route when they are known,
// otherwise copies the shared route into the playback points.
public final class RouteEndpointsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaybackFragment fragment;

    public RouteEndpointsLoader(PlaybackFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RouteEndpointsLoader(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // No suspension point exists in the body, so invoking it runs everything at once and
        // returns its Boolean instead of the suspended marker.
        return ((RouteEndpointsLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        FlightDetail flightDetail = AppConfig.flightDetail;
        Boolean valueOf;
        // Without a flight detail nothing changes and null is returned.
        if (flightDetail != null) {
            boolean added;
            // Each of the four coordinates must be non-null; one missing value sends the whole
            // call to the fallback.
            if (flightDetail.getDepartureLatitude() != null && flightDetail.getDepartureLongitude() != null
                    && flightDetail.getArrivalLatitude() != null && flightDetail.getArrivalLongitude() != null) {
                ArrayList route = ViewRouteFragment.flightPath;
                ArrayList path = ViewRouteFragment.flightPath;
                // Example: route P1,P2 becomes departure,P1,P2 after this insert and
                // departure,P1,P2,arrival after the append; the points list is left unchanged on
                // this path.
                path.add(0, new LatLng(flightDetail.getDepartureLatitude().doubleValue(), flightDetail.getDepartureLongitude().doubleValue()));
                added = path.add(new LatLng(flightDetail.getArrivalLatitude().doubleValue(), flightDetail.getArrivalLongitude().doubleValue()));
            } else {
                ArrayList pointsList = fragment.getPointsList();
                ArrayList route = ViewRouteFragment.flightPath;
                // addAll reports false only when the route is empty, which is how the result can
                // be false.
                added = pointsList.addAll(ViewRouteFragment.flightPath);
            }
            valueOf = added;
        } else {
            valueOf = null;
        }
        return valueOf;
    }
}
