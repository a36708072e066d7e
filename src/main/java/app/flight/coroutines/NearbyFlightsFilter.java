package app.flight.coroutines;

import android.location.Location;

import java.util.ArrayList;

import model.AirlineItem;

/**
 * Adds markers within radiusMeters of location to the host's point list; it appends and does not
 * clear the list first.
 */
public final class NearbyFlightsFilter extends Z7.i_2 implements h8.p_2 {
    public final Location location;
    public final NearbyFragment host;
    public final int radiusMeters;

    public NearbyFlightsFilter(NearbyFragment host, Location location, int radiusMeters, X7.c_2 continuation) {
        super(2, continuation);
        this.host = host;
        this.location = location;
        this.radiusMeters = radiusMeters;
    }

    @Override
    public final X7.c_2 create(Object obj, X7.c_2 continuation) {
        return new NearbyFlightsFilter(host, location, radiusMeters, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NearbyFlightsFilter) create((t8.y_2) obj, (X7.c_2) continuation)).invokeSuspend(S7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Y7.a coroutineSingletons = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(obj);
        for (AirlineItem item : (Iterable<AirlineItem>) (ArrayList) host.markerList.getValue()) {
            try {
                // Blank coordinates are skipped; unparsable ones throw and are caught per item, so
                // one bad entry does not stop the loop.
                if (item.latitude.length() > 0) {
                    if (item.longitude.length() > 0) {
                        Location location2 = new Location("b");
                        location2.setLatitude(Double.parseDouble(item.latitude));
                        location2.setLongitude(Double.parseDouble(item.longitude));
                        // Straight-line distance in metres; the check is inclusive, so a flight
                        // exactly on the radius is kept.
                        if (location.distanceTo(location2) <= radiusMeters) {
                            host.getPointList().add(item);
                        }
                    }
                }
            } catch (Throwable error) {
                K5.u0_2.l(error);
            }
        }
        return S7.x_2.a;
    }
}
