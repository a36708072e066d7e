/*
 * Contract for a camera's zoom range and zoom reset, and for adding zoom options to a request
 * builder.
 */
package app.camera.zoom

import com.google.android.material.datepicker.h_2

/** Zoom range of a camera and the request options it adds. */
interface ZoomHandler {
    fun getMinZoom(): Float
    fun getMaxZoom(): Float
    fun resetZoom()
    fun addRequestOption(builder: h_2)
}
