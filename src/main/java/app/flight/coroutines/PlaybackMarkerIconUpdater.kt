/*
 * Resets the playback plane marker's icon from the type string stored in its tag. It does nothing
 * when there is no planeAnimator, and runCatching discards any failure.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment

class PlaybackMarkerIconUpdater(
    private val fragment: PlaybackFragment
) {
    suspend fun update() {
        runCatching {
            fragment.planeAnimator?.let { animator ->
                val marker = animator.marker
                // The string template turns a null tag into the text "null" instead of throwing.
                val type = "${marker.tag}"
                val bitmap = fragment.loadMarkerIcon(type)
                marker.setIcon(bitmap)
            }
        }
    }
}
