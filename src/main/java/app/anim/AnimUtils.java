/*
 * Integer linear interpolation: lerp(0.25, 0, 100) gives 0 + round(25.0) = 25.
 */
package app.anim;

/** Interpolation helpers. */
public final class AnimUtils {
    private AnimUtils() {
    }

    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
