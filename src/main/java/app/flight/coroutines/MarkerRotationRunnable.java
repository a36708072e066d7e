/*
 * Animates a map marker's rotation frame by frame: each run turns the time since startTime into
 * progress over 1555 milliseconds, sets the marker rotation from it, and reposts itself on the
 * handler every 16 milliseconds until progress reaches 1.
 */
package app.flight.coroutines;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.Marker;

public final class MarkerRotationRunnable implements Runnable {
    public final long startTime;
    public final LinearInterpolator interpolator;
    public final float startRotation;
    public final float deltaRotation;
    public final Marker marker;
    public final Handler handler;

    public MarkerRotationRunnable(long startTime, LinearInterpolator interpolator, float startRotation, float deltaRotation, final Marker marker, final Handler handler) {
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.startRotation = startRotation;
        this.deltaRotation = deltaRotation;
        this.marker = marker;
        this.handler = handler;
    }

    @Override
    public final void run() {
        final var elapsed = SystemClock.uptimeMillis() - this.startTime;
        final var t = elapsed / 1555f;
        // Calculate the interpolation factor using the linear interpolator
        final var interpolatorT = interpolator.getInterpolation(t);
        // Blends from deltaRotation at progress 0 to startRotation at progress 1: with start 90,
        // delta 30 and 777.5 ms elapsed, progress is 0.5 and rotation is 45 + 15 = 60.
        float rotation = (startRotation * interpolatorT) + (deltaRotation * (1 - interpolatorT));
        // normalizing Rotation Value
        if (-rotation > 180.0f) {
            rotation = rotation / 2;
        }
        marker.setRotation(rotation);
        // The last run is the first whose progress is 1 or more; progress is not clamped, so that
        // run's rotation is computed from the unclamped value.
        if (interpolatorT < 1.0) {
            // Post again when the animation is not yet done.
            handler.postDelayed(this, 16); // Roughly 60 fps.
        }
    }
}
