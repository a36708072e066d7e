/*
 * Moves a map marker from its current position to a target over a fixed time by reposting itself
 * on a main-thread Handler about every 15 ms. Each run turns the time elapsed since startTime into
 * a fraction, eases it with the interpolator, and places the marker at that point between
 * startPosition and endPosition.
 */
package app.map;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import geo.GeoInterpolator;

// Animate markers smoothly
public final class MarkerAnimator implements Runnable {
    public final Handler handler;
    public final Marker marker;
    public final LatLng endPosition;
    public final LatLng startPosition;
    public final long startTime;
    public final AccelerateDecelerateInterpolator interpolator;
    /**
     * Rewritten on every frame; once it reaches 1.0 the runnable stops reposting itself.
     */
    public float fraction;
    public final int mode;

    public MarkerAnimator(long startTime, AccelerateDecelerateInterpolator interpolator,
            Marker marker, GeoInterpolator pComputeBouds, LatLng startPosition,
            LatLng endPosition, Handler handler, int mode) {
        this.mode = mode;
        this.startTime = startTime;
        this.interpolator = interpolator;
        this.marker = marker;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.handler = handler;
    }

    /**
     * Moves the marker from where it is to end on the main looper: mode 0 over 700 ms, any other
     * mode over 300 ms.
     */
    public static void moveMarker(Marker marker, LatLng end, GeoInterpolator interpolator, int mode) {
        // Marker updates belong on the main thread, so both the first post and the later reposts
        // go through main-looper handlers; the start point is the marker's position at this call.
        new Handler(Looper.getMainLooper()).post(new MarkerAnimator(SystemClock.uptimeMillis(),
                new AccelerateDecelerateInterpolator(), marker, interpolator, marker.getPosition(), end,
                new Handler(Looper.getMainLooper()), mode));
    }

    @Override
    public final void run() {
        // The branches differ only in duration: in mode 0, 350 ms elapsed gives fraction 0.5,
        // which the ease curve maps to 0.5, putting the marker at the midpoint.
        switch (mode) {
            case 0: {
                float elapsed = (float)(SystemClock.uptimeMillis() - this.startTime);
                this.fraction = (elapsed) / 700.0F;
                float interpolated = this.interpolator.getInterpolation(this.fraction);
                LatLng latParams = this.endPosition;
                this.marker.setPosition(GeoInterpolator.interpolate(interpolated, this.startPosition, latParams));
                // With 15 ms spacing a 700 ms run takes roughly 47 frames.
                if (this.fraction < 1.0F) {
                    // schedule the next animation frame
                    this.handler.postDelayed(this, 15L);
                }
                return;
            }

            default: {
                float elapsed = (float)(SystemClock.uptimeMillis() - this.startTime);
                // Here 150 ms elapsed gives fraction 0.5, and frames stop after 300 ms.
                this.fraction = (elapsed) / 300.0F;
                float interpolated = this.interpolator.getInterpolation(this.fraction);
                LatLng latParams = this.endPosition;
                this.marker.setPosition(GeoInterpolator.interpolate(interpolated, this.startPosition, latParams));
                if (this.fraction < 1.0F) {
                    // schedule the next animation frame
                    this.handler.postDelayed(this, 15L);
                }
            }
        }
    }
}
