/*
 * Computes one playback step with the spherical destination-point formula, then hands the new
 * point to the animator on the main dispatcher.
 */
package app.flightmap

import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

// Moves the marker forward along its bearing by the distance covered in one interval,
// scaled by the playback speed.
suspend fun PlaybackMarkerAnimator.playbackMarkerCoroutine() {
    // Each step covers 0.3 s, so speed 100 with defaultSelection 2 gives 60. That value is read as
    // metres, since earthRadius is in metres.
    val distance = speed * PlaybackFragment.defaultSelection * (intervalMillis / 1000.0)
    val heading = bearing
    val startPosition = position

    val earthRadius = 6371000.0
    val startLat = Math.toRadians(startPosition.latitude)
    val startLng = Math.toRadians(startPosition.longitude)
    val bearingRad = Math.toRadians(heading)

    val distanceRatio = distance / earthRadius
    // With heading 90 from latitude 0, nextLat is asin(0) = 0 and nextLng is startLng +
    // distanceRatio, a move due east.
    val nextLat = asin(
        sin(startLat) * cos(distanceRatio) +
                cos(startLat) * sin(distanceRatio) * cos(bearingRad)
    )
    val nextLng = startLng + atan2(
        sin(bearingRad) * sin(distanceRatio) * cos(startLat),
        cos(distanceRatio) - sin(startLat) * sin(nextLat)
    )

    val newPosition = LatLng(Math.toDegrees(nextLat), Math.toDegrees(nextLng))
    // Position is stored before the hop to the main thread, so the next step starts from this
    // point.
    position = newPosition

    withContext(Dispatchers.Main) {
        applyPlaybackMarkerPosition(newPosition)
    }
}

/** The coroutine block RunnableDispatcher kind 26 launches: one playback marker step. */
class PlaybackMarkerCoroutine(val animator: PlaybackMarkerAnimator, val runnable: Runnable, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = animator.playbackMarkerCoroutine()
}
