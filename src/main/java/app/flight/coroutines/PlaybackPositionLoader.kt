/*
 * Refills lazyPlanes with every record from the view model, waits five seconds, then creates a
 * PlaybackResetTask for this fragment on the main thread.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PlaybackFragment.loadPlaybackPositions() {
    lazyPlanes.clear()
    lazyPlanes.addAll(viewModel.getAllRecords())
    delay(5000)
    withContext(Dispatchers.Main) {
        PlaybackResetTask(this@loadPlaybackPositions)
    }
}
