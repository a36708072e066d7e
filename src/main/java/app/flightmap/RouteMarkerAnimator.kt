package app.flightmap

import android.os.Handler
import android.os.Looper
import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import tasks.RunnableDispatcher

/**
 * Holds the state stepped by routeMarkerCoroutine every intervalMillis on the main handler.
 */
class RouteMarkerAnimator(
    val marker: Marker,
    val bearing: Double,
    val speed: Double,
    val fragment: ViewRouteFragment
) {
    val handler = Handler(Looper.getMainLooper())
    val intervalMillis = 300L
    /**
     * Tracks the position separately from the marker so the coroutine can read it off the main
     * thread.
     */
    var position: LatLng = marker.position

    val moveRunnable = RunnableDispatcher(this, 25)

    // Starts moving the marker one step per interval; each step posts the next.
    fun startMove() {
        handler.post(moveRunnable)
    }

    fun stopMove() {
        handler.removeCallbacks(moveRunnable)
    }

    // One step on the main thread: the marker glides to newPosition and the next step is posted.
    suspend fun applyRouteMarkerPosition(newPosition: LatLng) = coroutineScope {
        (MarkerAnimationCoroutine(this@RouteMarkerAnimator, newPosition, moveRunnable, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

}
