/*
 * Requests full flight details for flightCode on the caller's dispatcher, then switches to Main to
 * bind them. A missing body or data reaches playbackBindingCoroutine as null, while a throw from
 * the request or the binding shows the playback error instead.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlaybackFragment.playbackFlightLoader(flightCode: String) {
    try {
        val response = viewModel.repository.flymatApi.getAllFlightDetail(LiveFlightBody(flightCode))
        val detail = response.body()?.data
        withContext(Dispatchers.Main) {
            playbackBindingCoroutine(detail, this@playbackFlightLoader, flightCode)
        }
    } catch (e: Throwable) {
        // Any failure while loading or applying the result shows the error state
        withContext(Dispatchers.Main) {
            showPlaybackErrorJob()
        }
    }
}
