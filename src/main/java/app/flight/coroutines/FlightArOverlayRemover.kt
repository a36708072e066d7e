/*
 * Detaches the activity's current AR flight overlay: each child view leaves the overlay's parent,
 * the overlay leaves its container, and the reference is cleared, with all exceptions swallowed.
 */
package app.flight.coroutines

import android.view.ViewGroup
import com.gardarel.flightdetector.ui.FlightArActivity

fun removeFlightArOverlay(activity: FlightArActivity) {
    runCatching {
        activity.overlayView?.let { overlay ->
            FlightArActivity.sensorPaused = false
            overlay.childViews?.forEach { view ->
                (overlay.parent as ViewGroup).removeView(view)
            }
            overlay.postInvalidate()
            activity.binding().overlayContainer.removeView(overlay)
        }
        // Reached only when nothing above threw, since runCatching skips the rest of its block on
        // failure.
        activity.overlayView = null
    }
}
