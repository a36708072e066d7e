/*
 * Places or moves a playback plane marker for one entry, keyed by the entry's key string. The
 * values list is read by position: 1 latitude, 2 longitude, 5 a string, 6 altitude and 7 the
 * marker. trackList records which keys already have a marker.
 */
package app.flight.coroutines

import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.launch

internal suspend fun playbackEntryTask(fragment: PlaybackFragment, entry: Map.Entry<*, *>, values: ArrayList<Any>) {
    if (fragment.trackList.contains(entry.key.toString())) {
        val latitude = values[1] as Double
        val longitude = values[2] as Double
        val marker = values[7]
        val key = entry.key.toString()
        // A Double altitude is kept and a non-blank String is parsed; null, blank or other types
        // give 0.0. For example, "1200.5" gives 1200.5 and "  " gives 0.0, while non-numeric text
        // throws.
        val altitude = (values[6]?.let { (it as? Double) ?: ((it as? String)?.takeIf { !it.isBlank() }?.toDouble())} ?: 0.0)
        // The move runs in a new coroutine on the fragment's lifecycle scope, so this function
        // returns without waiting for it.
        fragment.lifecycleScope.launch {
            PlaybackFragment.Companion.PlaneMarkerMoveCoroutine(
                fragment,
                latitude,
                longitude,
                marker,
                key,
                altitude
            )
        }
    } else {
        // The key is recorded before the marker is added, so the next entry with this key takes
        // the move path.
        fragment.trackList.add(entry.key.toString())
        PlaybackFragment.addPlaneMarker(
            fragment,
            values[1] as Double, values[2] as Double, values[7], entry.key.toString(),
            values[5] as String, (values[6]?.let { (it as? Double) ?: ((it as? String)?.takeIf { !it.isBlank() }?.toDouble())} ?: 0.0)
        )
    }
}
