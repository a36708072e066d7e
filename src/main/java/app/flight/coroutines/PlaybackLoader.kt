package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.flightmap.hideView
import app.flightmap.showToast
import app.flightmap.showView
import com.gardarel.flightdetector.R

/**
 * Loads one past-flight snapshot for the fragment's current calendar time, zoom and bounds, then
 * draws it on the main thread.
 */
internal suspend fun loadPlayback(
    fragment2: PlaybackFragment,
    cached: Boolean,
    showTrail: Boolean,
    showLabels: Boolean,
) {
    // Any thrown error, including the casts below, ends in resetLoading with isLoading cleared.
    runCatching {
        withContext(Dispatchers.Main) {
            prepareTrack(cached,fragment2)
        }
        fragment2.isLoading = true

        // The request timestamp is the calendar's epoch milliseconds as a string.
        fragment2.mapModel.t = fragment2.calendar.timeInMillis.toString()

        val response = fragment2.viewModel.repository.flymatApi.getPastFlights(
            fragment2.mapModel.zoom,
            fragment2.mapModel.bounds,
            fragment2.mapModel.t
        )

        val data = response.body()?.data
        // A null body or data clears the track, and an empty list shows the no-track state
        // instead.
        when {
            data == null ->{
                fragment2.isLoading = false
                withContext(Dispatchers.Main) {
                    clearTrack( fragment2)
                }
            }

            data.firstOrNull() == null ->{
                fragment2.isLoading = false
                withContext(Dispatchers.Main) {
                    showNoTrack(fragment2)
                }

            }
            else -> {
                withContext(Dispatchers.Main) {
                    drawTrack( fragment2,showTrail, showLabels)
                }
                // Only the first element is read; each key maps to an ArrayList handed to
                // addTrackEntry.
                val map = data.firstOrNull() as LinkedTreeMap<*, *>
                // Walked only for the per-entry work; the resulting map is not used
                map.mapKeys { entry ->
                    val mList = entry.value as ArrayList<*>
                    withContext(Dispatchers.Main) {
                        playbackEntryTask(fragment2, entry, mList as ArrayList<Any>)
                    }
                }
                // isLoading stays true until every entry has been added.
                fragment2.isLoading = false
            }
        }
    }.onFailure {
        fragment2.isLoading = false
        withContext(Dispatchers.Main) {
            resetLoading(fragment2)
        }
    }
}

// Before a snapshot loads: unless the planes on the map are kept, their animators stop and their
// markers go; the loading bar shows until the snapshot is drawn or fails.
private fun prepareTrack(cached: Boolean, fragment: PlaybackFragment) {
    if (!cached) {
        fragment.activeMarkers.forEach { it.stopMoving(); it.marker.remove() }
        fragment.activeMarkers.clear()
        fragment.trackList.clear()
    }
    fragment.binding.historyRefresh.showView()
}

// The answer held no data at all.
private fun clearTrack(fragment: PlaybackFragment) {
    fragment.binding.historyRefresh.hideView()
    fragment.showToast(fragment.getString(R.string.no_live_tracking_data_available))
}

// The answer held an empty snapshot: no planes at that time in the visible area.
private fun showNoTrack(fragment: PlaybackFragment) {
    fragment.binding.historyRefresh.hideView()
    fragment.showToast(fragment.getString(R.string.no_live_tracking_data_available))
}

// A snapshot arrived; its planes are added or moved by playbackEntryTask.
private fun drawTrack(fragment: PlaybackFragment, showTrail: Boolean, showLabels: Boolean) {
    fragment.binding.historyRefresh.hideView()
}

// The request failed.
private fun resetLoading(fragment: PlaybackFragment) {
    fragment.binding.historyRefresh.hideView()
    fragment.showToast(fragment.getString(R.string.network_connection_failed))
}
