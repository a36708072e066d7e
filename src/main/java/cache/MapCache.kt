/*
 * Keeps the plane markers and the latest plane models in two lists that last as long as the
 * process. The getters return those very lists, so a change one caller makes is seen by every
 * other caller.
 */
package cache

import app.flight.coroutines.MarkerModel
import com.google.android.gms.maps.model.Marker

/**
 * Process-wide cache of the live map: the plane markers on the map and the planes last received.
 */
object MapCache {
    private val markers = ArrayList<Marker>()
    private val planeList = ArrayList<MarkerModel>()

    @JvmStatic
    fun getMarkers(): ArrayList<Marker> = markers

    @JvmStatic
    fun getPlaneList(): ArrayList<MarkerModel> = planeList
}
