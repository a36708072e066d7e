package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment

// Fetches the correct icon for the plane marker during playback reset
class PlaybackMarkerIconTask(private val fragment: PlaybackFragment) {
    suspend fun run() {
        // Failures are ignored
        runCatching {
            // Without an animator there is no marker to update, so the task ends quietly.
            val planeAnim = fragment.planeAnimator ?: return
            val marker = planeAnim.marker
            // The marker tag is used as the flight number.
            val flightNum = marker.tag.toString()
            val icon = fragment.loadMarkerIcon(flightNum)
            marker.setIcon(icon)
        }
    }
}
