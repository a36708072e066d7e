/*
 * Copies one FlightDetail into a CockpitFragment's position, altitude, bearing, speed and zoom
 * fields, then asks the fragment to redraw its labels. Each string value is applied only when it
 * is present and non-blank, so missing values leave the fragment's earlier ones in place. With a
 * null detail nothing is touched and the body returns null instead of Unit.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.ui.CockpitFragment;
import com.google.android.gms.maps.model.LatLng;

public final class CockpitUpdateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    public final FlightDetail detail;
    public final CockpitFragment fragment;

    public CockpitUpdateJob(FlightDetail flightDetail, CockpitFragment cockpitFragment, kotlin.coroutines.Continuation completion)
    {
        super(2, completion);
        this.detail = flightDetail;
        this.fragment = cockpitFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value,
            kotlin.coroutines.Continuation completion)
    {
        return new CockpitUpdateJob(detail, fragment, completion);
    }

    @Override
    public final Object invoke(Object scope,
            Object completion)
    {
        return ((CockpitUpdateJob) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(
                kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        FlightDetail flightDetail = detail;
        kotlin.Unit unit = null;
        if (flightDetail != null) {
            CockpitFragment cockpitFragment = fragment;
            cockpitFragment.getClass();
            String currentLatitude = flightDetail.getCurrentLatitude();
            // Position changes only when both latitude and longitude are usable; a non-numeric
            // string makes Double.parseDouble throw NumberFormatException.
            if (currentLatitude != null && !kotlin.text.StringsKt.isBlank(currentLatitude)) {
                String currentLongitude = flightDetail.getCurrentLongitude();
                if (currentLongitude != null && !kotlin.text.StringsKt.isBlank(currentLongitude)) {
                    cockpitFragment.position = new LatLng(
                            Double.parseDouble(flightDetail.getCurrentLatitude()),
                            Double.parseDouble(flightDetail.getCurrentLongitude()));
                }
            }
            String altitude = flightDetail.getAltitude();
            if (altitude != null && !kotlin.text.StringsKt.isBlank(altitude)) {
                // Integer.parseInt accepts whole numbers only, so a value such as "350.5" throws
                // NumberFormatException.
                cockpitFragment.altitude = Integer.parseInt(flightDetail.getAltitude());
            }
            String heading = flightDetail.getHeading();
            if (heading != null && !kotlin.text.StringsKt.isBlank(heading)) {
                cockpitFragment.bearing = Double.parseDouble(flightDetail.getHeading());
            }
            Integer speed = flightDetail.getSpeed();
            if (speed != null) {
                // Speed is multiplied by 0.51444, e.g. 100 becomes 51.444.
                cockpitFragment.speedMs = speed.intValue() * 0.51444;
            }
            // Uses the altitude now on the fragment, which may come from an earlier update if this
            // detail had none; altitude 0 forces zoom 17, any other value goes through
            // zoomForAltitude.
            cockpitFragment.zoom =
                    cockpitFragment.altitude == 0 ? 17.0f : cockpitFragment.zoomForAltitude(cockpitFragment.altitude);
            // Called after every field is assigned so the labels reflect the whole update.
            cockpitFragment.updateLabels();
            unit = kotlin.Unit.INSTANCE;
        }
        return unit;
    }
}
