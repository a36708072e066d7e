/*
 * Refreshes the last map marker's icon from the tracked flight found by the marker's tag.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment

suspend fun markerIconCoroutine(fragment: MapFragment) {
    // Any exception in the block is captured and dropped.
    runCatching {

        // Because runCatching is inline, this return leaves markerIconCoroutine when there is no
        // marker.
        val marker = fragment.lastMarker ?: return
        val tag = marker.tag.toString()
        val bitmap = fragment.fetchTrackedFlight(tag)
        marker.setIcon(bitmap)

    }
}
