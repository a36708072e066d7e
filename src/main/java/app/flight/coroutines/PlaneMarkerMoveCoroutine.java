/*
 * Coroutine body that moves one playback marker to a new position and restarts its periodic
 * animation. It searches the fragment's active marker animators for the one whose marker title
 * equals flightTitle. It then cancels that animator's pending move runnable, moves the marker,
 * stores the new position, bearing and speed on the animator, and posts the runnable again. If no
 * title matches, the body does nothing. Each create copies every captured value into a fresh
 * instance.
 */
package app.flight.coroutines;

import android.os.Handler;
import android.util.Log;

import app.flightmap.PlaybackMarkerAnimator;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.map.MarkerAnimator;
import geo.GeoInterpolator;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;

public final class PlaneMarkerMoveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final double altitude;
    public final PlaybackFragment fragment;
    public final String flightTitle;
    public final double latitude;
    public final double longitude;
    public final Object speedValue;

    public PlaneMarkerMoveCoroutine(final PlaybackFragment fragment, final double latitude, final double longitude, final Object speedValue, final double altitude, final String flightTitle, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speedValue = speedValue;
        this.altitude = altitude;
        this.flightTitle = flightTitle;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new PlaneMarkerMoveCoroutine(this.fragment, this.latitude, this.longitude, this.speedValue, this.altitude, this.flightTitle, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PlaneMarkerMoveCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // Find the marker whose title matches the flight.
        final Iterator iterator = this.fragment.getActiveMarkers().iterator();
        // Linear search: the first animator with a matching title wins, and o2 ends as null when
        // the iterator runs out. String.valueOf turns a null title into "null" instead of
        // throwing.
        Object o2;
        do {
            if (!iterator.hasNext()) {
                o2 = null;
                break;
            }
            o2 = iterator.next();
        } while (!String.valueOf(((PlaybackMarkerAnimator) o2).getMarker().getTitle()).equals(this.flightTitle));
        final PlaybackMarkerAnimator playbackMarkerAnimator = (PlaybackMarkerAnimator) o2;
        if (playbackMarkerAnimator != null) {
            final LatLng position = new LatLng(this.latitude, this.longitude);
            final int length = this.speedValue.toString().length();
            float rotation = 0.0f;
            // Rotation comes from speedValue, which must be a Double here or the cast throws. For
            // example, 270.0 gives rotation 270, while 0.0 or an empty text form leaves it at 0.
            if (length > 0 && (float) ((Double) this.speedValue).doubleValue() != 0.0f) {
                rotation = (float) ((Number) this.speedValue).doubleValue();
            }
            final Handler handler = playbackMarkerAnimator.getHandler();
            final Runnable moveRunnable = playbackMarkerAnimator.getMoveRunnable();
            // Cancelling the pending move first keeps the old runnable from firing in the middle
            // of this update with the previous values.
            handler.removeCallbacks(moveRunnable);
            final GeoInterpolator motionSpec = new GeoInterpolator();
            final Marker marker = playbackMarkerAnimator.getMarker();
            MarkerAnimator.moveMarker(marker, position, motionSpec, 1);
            marker.setRotation(rotation);
            playbackMarkerAnimator.setPosition(position);
            playbackMarkerAnimator.setBearing(rotation);
            // An altitude of exactly 0.0 is replaced by 80.0 before it is stored as the speed; any
            // other altitude is stored as given.
            playbackMarkerAnimator.setSpeed((this.altitude == 0.0) ? 80.0 : this.altitude);
            Log.i("planeError", "start moving");
            // The animation restarts after intervalMillis using the new target set above.
            handler.postDelayed(moveRunnable, playbackMarkerAnimator.getIntervalMillis());
        }
        return kotlin.Unit.INSTANCE;
    }
}
