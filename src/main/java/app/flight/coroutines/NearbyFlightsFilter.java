/*
 * Suspend block that, run in a coroutine scope, walks the host fragment's marker list and appends
 * to its point list every item whose parsed coordinates lie within radiusMeters of the given
 * location. It finishes without suspending, returning Unit.
 */
package app.flight.coroutines;

import android.location.Location;

import java.util.ArrayList;

import app.db.cache.AirlineItem;

public final class NearbyFlightsFilter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Location location;
    public final NearbyFragment host;
    public final int radiusMeters;

    /**
     * Arity 2 matches the (scope, continuation) shape of invoke.
     */
    public NearbyFlightsFilter(NearbyFragment host, Location location, int radiusMeters, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.location = location;
        this.radiusMeters = radiusMeters;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh instance carrying the same host, location and radius with the
        // new continuation.
        return new NearbyFlightsFilter(host, location, radiusMeters, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NearbyFlightsFilter) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result.
        kotlin.ResultKt.throwOnFailure(obj);
        for (AirlineItem item : host.getMarkerList()) {
            try {
                // Items with an empty latitude or longitude string are skipped without being
                // parsed.
                if (item.latitude.length() > 0) {
                    if (item.longitude.length() > 0) {
                        Location location2 = new Location("b");
                        location2.setLatitude(Double.parseDouble(item.latitude));
                        location2.setLongitude(Double.parseDouble(item.longitude));
                        // distanceTo gives metres and the bound is inclusive: with a radius of
                        // 5000, items at 4200 m and at exactly 5000 m are added, and one at 5001 m
                        // is not.
                        if (location.distanceTo(location2) <= radiusMeters) {
                            // Only appends; the point list is not cleared here, so any earlier
                            // contents stay.
                            host.getPointList().add(item);
                        }
                    }
                }
            } catch (Throwable error) {
                // A failure for a single item, such as an unparsable coordinate, is caught here,
                // so that item is dropped and the loop goes on to the next marker.
                kotlin.ResultKt.createFailure(error);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
