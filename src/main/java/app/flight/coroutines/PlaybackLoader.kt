package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

        val response = fragment2.viewModel.repository.flightApi.getPastFlights(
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
                        addTrackEntry( fragment2,entry, mList)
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
