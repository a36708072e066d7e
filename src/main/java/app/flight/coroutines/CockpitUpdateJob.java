package app.flight.coroutines;

import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.ui.CockpitFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Copies position, altitude, heading and speed from a flight detail into the cockpit fragment,
 * then refreshes its labels.
 */
public final class CockpitUpdateJob extends Z7.i_2 implements h8.p_2
{
    public final FlightDetail detail;
    public final CockpitFragment fragment;

    public CockpitUpdateJob(FlightDetail flightDetail, CockpitFragment cockpitFragment, X7.c_2 completion)
    {
        super(2, completion);
        this.detail = flightDetail;
        this.fragment = cockpitFragment;
    }

    @Override
    public final X7.c_2 create(Object value,
            X7.c_2 completion)
    {
        return new CockpitUpdateJob(detail, fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        // Returns the result of invokeSuspend, so a null detail yields null instead of Unit.
        return ((CockpitUpdateJob) create((t8.y_2) scope, (X7.c_2) completion)).invokeSuspend(
                S7.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        Y7.a coroutineSuspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        FlightDetail flightDetail = detail;
        S7.x_2 unit = null;
        if (flightDetail != null) {
            CockpitFragment cockpitFragment = fragment;
            cockpitFragment.getClass();
            String currentLatitude = flightDetail.getCurrentLatitude();
            // The position changes only when both coordinates are non-null and pass the q8.p_2.i0
            // check. Otherwise the previous position is kept.
            if (currentLatitude != null && !q8.p_2.i0(currentLatitude)) {
                String currentLongitude = flightDetail.getCurrentLongitude();
                if (currentLongitude != null && !q8.p_2.i0(currentLongitude)) {
                    cockpitFragment.position = new LatLng(
                            Double.parseDouble(flightDetail.getCurrentLatitude()),
                            Double.parseDouble(flightDetail.getCurrentLongitude()));
                }
            }
            String altitude = flightDetail.getAltitude();
            if (altitude != null && !q8.p_2.i0(altitude)) {
                // Altitude must be an integer string. parseInt rejects text such as "3500.0".
                cockpitFragment.altitude = Integer.parseInt(flightDetail.getAltitude());
            }
            String heading = flightDetail.getHeading();
            if (heading != null && !q8.p_2.i0(heading)) {
                cockpitFragment.bearing = Double.parseDouble(flightDetail.getHeading());
            }
            Integer speed = flightDetail.getSpeed();
            if (speed != null) {
                // Multiplies by 0.51444 to convert knots to metres per second: 100 gives 51.444.
                cockpitFragment.speedMs = speed.intValue() * 0.51444;
            }
            // An altitude of 0 gets a fixed zoom of 17. Any other altitude goes through
            // zoomForAltitude, including one left over from an earlier update when this detail had
            // none.
            cockpitFragment.zoom =
                    cockpitFragment.altitude == 0 ? 17.0f : CockpitFragment.zoomForAltitude(cockpitFragment.altitude);
            cockpitFragment.updateLabels();
            unit = S7.x_2.a;
        }
        return unit;
    }
}
