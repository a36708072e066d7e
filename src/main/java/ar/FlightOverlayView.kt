/*
 * Keeps a list of flights with one white text label per flight as child views, and repositions the
 * labels whenever the flight list or the device rotation changes. showFlights replaces flights and
 * labels together, so child i always belongs to flights[i]. updateOrientation stores the latest
 * rotation values. Both end in placeLabels, which does nothing until a location has been given.
 */
package ar

import android.content.Context
import android.graphics.Color
import android.hardware.SensorManager
import android.location.Location
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.model.FlightRecord

/**
 * Overlay drawn over the AR camera preview: a label (call sign) for each flight around, placed
 * across the width by the flight's bearing from the user against the device heading.
 */
class FlightOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Holds up to five rotation-vector values; only the first four are passed on to build the
     * rotation matrix.
     */
    val orientation = FloatArray(5)
    /** The user's last location (LocationUpdateCallback). */
    var location: android.location.Location? = null
    private val flights = ArrayList<FlightRecord>()

    /** One label per flight, seen from the given location. */
    fun showFlights(list: List<FlightRecord>, from: Location) {
        // Takes a copy, so later changes to the caller's Location object do not move the labels.
        location = Location(from)
        flights.clear()
        flights.addAll(list)
        removeAllViews()
        list.forEach { addView(TextView(context).apply { text = it.callSign; setTextColor(Color.WHITE) }) }
        placeLabels()
    }

    /** Takes the rotation-vector values of the sensor and moves the labels. */
    fun updateOrientation(values: FloatArray) {
        // Copies at most five values; slots past the end of a shorter array keep their earlier
        // values.
        values.copyInto(orientation, 0, 0, minOf(values.size, orientation.size))
        placeLabels()
    }

    /** A flight straight ahead sits mid-width; one outside the camera's field of view is hidden. */
    private fun placeLabels() {
        val from = location ?: return
        val matrix = FloatArray(9)
        val angles = FloatArray(3)
        SensorManager.getRotationMatrixFromVector(matrix, orientation.copyOf(4))
        SensorManager.getOrientation(matrix, angles)
        val heading = Math.toDegrees(angles[0].toDouble())
        flights.forEachIndexed { i, flight ->
            val to = Location("flight").apply { latitude = flight.latitude; longitude = flight.longitude }
            // Brings the bearing difference into -180..180. For example, bearing 10 and heading
            // 350 give (10 - 350 + 540) % 360 - 180 = 20 degrees right of centre.
            val off = ((from.bearingTo(to) - heading + 540) % 360) - 180
            val label = getChildAt(i)
            label.visibility = if (Math.abs(off) <= FIELD_OF_VIEW / 2) VISIBLE else INVISIBLE
            // Maps -30..30 degrees onto 0..width, so off = 20 puts the label's left edge about 83%
            // across. Before the first layout the width is 0, which leaves every label at the left
            // edge.
            label.translationX = ((off / FIELD_OF_VIEW + 0.5) * width).toFloat()
        }
    }

    companion object {
        /** The camera's horizontal field of view, in degrees. */
        const val FIELD_OF_VIEW = 60.0
    }
}
