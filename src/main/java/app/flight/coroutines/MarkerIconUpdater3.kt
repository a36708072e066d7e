/*
 * Sets the playback animator's marker icon to the one loaded for the marker's tag. It does nothing
 * when there is no animator and ignores any failure.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment

class MarkerIconUpdater3(private val fragment: PlaybackFragment) {

    suspend fun execute(){
        try {
            val animator = fragment.planeAnimator ?: return
            val marker = animator.marker
            // A null tag becomes the string "null".
            val id = marker.tag.toString()

            val bitmap = fragment.loadMarkerIcon(id)
            marker.setIcon(bitmap)
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
