/*
 * Steps a playback marker in 300 ms ticks. Each step computes the next point from position,
 * bearing and speed. applyPlaybackMarkerPosition then animates the marker there and posts
 * moveRunnable again on the main handler until stopMoving removes it.
 */
package app.flightmap

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.map.MarkerAnimator
import geo.GeoInterpolator
import tasks.RunnableDispatcher

class PlaybackMarkerAnimator(
    val marker: Marker,
    var bearing: Double,
    var speed: Double,
    val fragment: PlaybackFragment
) {

    val handler = Handler(Looper.getMainLooper())
    val intervalMillis = 300L
    /**
     * This starts at the marker's position and is advanced by each step, not read back from the
     * marker.
     */
    var position: LatLng = marker.position
    val moveRunnable = RunnableDispatcher(this, 26)

    // One step on the main thread: the marker glides to newPosition and the next step is posted.
    fun applyPlaybackMarkerPosition(newPosition: LatLng) {
        MarkerAnimator.moveMarker(marker, newPosition, GeoInterpolator(), 1)
        handler.postDelayed(moveRunnable, intervalMillis)
    }

    fun stopMoving() {
        Log.i("planeError","stopMoving ")
        handler.removeCallbacks(moveRunnable)
    }
}
