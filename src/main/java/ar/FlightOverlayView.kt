package ar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Overlay drawn over the AR camera preview; it keeps the latest device rotation it is given.
 */
class FlightOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    val orientation = FloatArray(5)
    /** The user's last location (LocationUpdateCallback). */
    var location: android.location.Location? = null

    /** Takes the rotation-vector values of the sensor and redraws. */
    fun updateOrientation(values: FloatArray) {
        values.copyInto(orientation, 0, 0, minOf(values.size, orientation.size))
        invalidate()
    }
}
