/*
 * Finds the map marker in the AR activity whose tag or title matches a key. When a captured
 * heading is non-zero, it starts a rotation toward that heading. It then passes the marker, the
 * captured latitude and longitude, and a GeoInterpolator to d_2.G. If no marker matches, the body
 * changes nothing. create copies the five captured values into a new instance bound to the given
 * continuation, and invoke runs that instance's body at once on the calling thread and returns
 * Unit.
 */
package app.flight.coroutines;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.d_2;
import com.gardarel.flightdetector.ui.FlightArActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import utils.CoroutineUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import geo.GeoInterpolator;

    public final class FlightMarkerAnimator extends SuspendLambda implements SuspendFunction2 {
        public final String markerKey;
        public final Object targetRotation;
        public final double latitude;
        public final double longitude;
        public final FlightArActivity activity;

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new FlightMarkerAnimator(this.activity, this.markerKey, this.targetRotation, this.latitude, this.longitude, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            FlightMarkerAnimator lambda = (FlightMarkerAnimator) create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(object);
            Marker foundMarker = null;
            // There is no break, so every marker is checked and the last match in list order wins.
            // String.valueOf turns a null tag or title into the text "null" before the comparison.
            for (Marker marker : (ArrayList<Marker>) this.activity.markers) {
                String str = String.valueOf(marker.getTag());
                String key = this.markerKey;
                if (str.equals(key) || String.valueOf(marker.getTitle()).equals(key)) {
                    foundMarker = marker;
                }
            }

            // Both the rotation and the d_2.G call depend on a match. With an empty markers list,
            // the body simply returns Unit.
            if (foundMarker != null) {
                Object heading = this.targetRotation;

                String str = heading.toString();
                // Rotation runs only when the heading's text is non-empty and its value, narrowed
                // to float, is non-zero. For example, a heading of 0.0 skips rotation, while 87.5
                // rotates toward 87.5.
                if (str != null && str.length() != 0 && (float) ((Double) heading).doubleValue() != 0.0F) {
                    float targetRotation = (float) ((Number) heading).doubleValue();
                    // new Handler() binds to the calling thread's Looper, so this body has to run
                    // on a thread that has one, such as the main thread.
                    Handler handler = new Handler();
                    long start = SystemClock.uptimeMillis();
                    // The start time and start rotation are captured before posting and handed to
                    // the runnable together with the handler. The runnable therefore gets a fixed
                    // starting point and the same handler to post to.
                    final float startRotation = foundMarker.getRotation();
                    final LinearInterpolator interpolator = new LinearInterpolator();
                    handler.post(new MarkerRotationRunnable(start, interpolator, targetRotation, startRotation, foundMarker, handler));
                }

                // This call happens whether or not a rotation was started, using the coordinates
                // fixed at construction.
                d_2.G(foundMarker, new LatLng(this.latitude, this.longitude), new GeoInterpolator());
            }

            return Unit.INSTANCE;
        }

        public FlightMarkerAnimator(FlightArActivity activity, String markerKey, Object targetRotation, double latitude, double longitude, Continuation continuation) {
            super(2, continuation);
            this.activity = activity;
            this.markerKey = markerKey;
            this.targetRotation = targetRotation;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
