/*
 * One AnimatorUpdateListener serves several animations, with type telling how to cast target and
 * what to apply on each frame. Types 0, 2, 3 and 4 copy an Int animated value into a progress bar
 * or seek bar, and 1 rotates a map marker. Type 5 and the default branch apply a Float alpha, 6
 * works on an X1.v_2 target, and 7 forwards to OneSignalAnimate. The animator must produce the
 * value type its branch casts to, and target must match type, or the cast throws
 * ClassCastException.
 */
package app.flight.coroutines

import android.animation.ValueAnimator
import android.view.View
import android.widget.SeekBar
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.Marker
import com.onesignal.inAppMessages.internal.display.impl.OneSignalAnimate

// ValueAnimator listener for progress, rotation and alpha animations
class ValueAnimatorListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // Flight detail progress
                val progress = animation.animatedValue as Int
                val fragment = target as FlightDetailFragment
                fragment.binding.progressIndicator.progress = progress
            }
            1 -> {
                // Marker rotation
                val rotation = animation.animatedValue as Float
                val marker = target as Marker
                marker.rotation = rotation
            }
            2 -> {
                // Map progress
                val progress = animation.animatedValue as Int
                val fragment = target as MapFragment
                fragment.binding.progressIndicator.progress = progress
            }
            3 -> {
                // Playback progress
                val progress = animation.animatedValue as Int
                val fragment = target as PlaybackFragment
                fragment.binding.progressIndicator.progress = progress
            }
            4 -> {
                // Route path progress seek bar
                val progress = animation.animatedValue as Int
                val fragment = target as ViewRouteFragment
                (fragment.binding.routeSeekBar as SeekBar).progress = progress
            }
            5 -> {
                // Drawable alpha fade
                val alpha = animation.animatedValue as Float
                val fadeTarget = target as O4.c_2
                // Scales the Float by 255 and truncates, e.g. 0.5 gives 127.5 and so 127, while x
                // keeps the unscaled value.
                fadeTarget.j.alpha = (255.0f * alpha).toInt()
                fadeTarget.x = alpha
            }
            6 -> {
                // Invalidates the drawable or updates its layer progress
                val drawable = target as X1.v_2
                // Only when H is ENABLED is invalidateSelf called. Otherwise b.a() is passed to
                // o.s, skipped when o is null.
                if (drawable.H == X1.a.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.o?.s(drawable.b.a())
                }
            }
            7 -> {
                // OneSignal in-app message animation
                val view = target as View
                OneSignalAnimate.a(view, animation)
            }
            else -> {
                // View alpha fade
                val alpha = animation.animatedValue as Float
                // Any type outside 0 to 7 lands here, so an unknown type is treated as this alpha
                // case.
                val fadeView = target as h5.j_2
                fadeView.d.alpha = alpha
            }
        }
    }
}
