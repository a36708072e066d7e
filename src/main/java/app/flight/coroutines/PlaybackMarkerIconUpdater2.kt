/*
 * Moves the playback highlight to a marker. The tracked plane gets its loadMarkerIcon icon back,
 * the given marker gets the alternate icon, and planeAnimator becomes the active entry with the
 * same title.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker

suspend fun updatePlaybackMarkerIcon(
    playbackFragment: PlaybackFragment,
    marker: Marker
) {
    try {
        if (playbackFragment.planeAnimator != null) {
            val icon: BitmapDescriptor? =
                playbackFragment.loadMarkerIcon(playbackFragment.planeAnimator!!.marker.tag.toString())
            playbackFragment.planeAnimator!!.marker.setIcon(icon)
        }
        val tackedMarker = playbackFragment.loadAlternateIcon(marker.tag.toString()) as BitmapDescriptor?
        marker.setIcon(tackedMarker)
        // This is null when no active marker shares the title, which clears the tracking.
        playbackFragment.planeAnimator =
            playbackFragment.activeMarkers.find { it.marker.title == marker.title }
    } catch (e: Throwable) {
        // failures are ignored
    }
}
