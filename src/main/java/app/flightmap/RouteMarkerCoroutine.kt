/*
 * Computes one route step like the playback version but without the speed multiplier, then applies
 * the new point on the main dispatcher.
 */
package app.flightmap

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

// Moves the marker forward along its bearing by the distance covered in one interval.
suspend fun RouteMarkerAnimator.routeMarkerCoroutine() {
    // 300 ms is the same value as intervalMillis. Speed 250 yields 75, so distanceRatio is 75 /
    // 6371000, about 1.18e-5 radians.
    val distance = speed * (300L / 1000.0)
    val heading = bearing
    val startPosition = position

    val earthRadius = 6371000.0
    val startLat = Math.toRadians(startPosition.latitude)
    val startLng = Math.toRadians(startPosition.longitude)
    val bearingRad = Math.toRadians(heading)

    val distanceRatio = distance / earthRadius
    val nextLat = asin(
        sin(startLat) * cos(distanceRatio) +
                cos(startLat) * sin(distanceRatio) * cos(bearingRad)
    )
    val nextLng = startLng + atan2(
        sin(bearingRad) * sin(distanceRatio) * cos(startLat),
        cos(distanceRatio) - sin(startLat) * sin(nextLat)
    )

    val newPosition = LatLng(Math.toDegrees(nextLat), Math.toDegrees(nextLng))
    // The animator's position advances before the main-thread call, so the next step builds on
    // this point.
    position = newPosition

    withContext(Dispatchers.Main) {
        applyRouteMarkerPosition(newPosition)
    }
}

/** The coroutine block RunnableDispatcher kind 25 launches: one route marker step. */
class RouteMarkerCoroutine(val animator: RouteMarkerAnimator, val runnable: Runnable, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Each invocation runs routeMarkerCoroutine once, so one call equals one step.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = animator.routeMarkerCoroutine()
}
