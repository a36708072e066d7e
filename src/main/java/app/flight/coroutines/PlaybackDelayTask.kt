package app.flight.coroutines

import app.flightmap.hideView
import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.delay

/**
 * Small UI coroutine used by PlaybackFragment to hide the footer after a short delay.
 */
class PlaybackDelayTask(
    private val fragment: PlaybackFragment
) {
    suspend fun run() {
        // Waits 300 ms before hiding the footer.
        delay(300)
        hideView(fragment.binding.footer)
    }
}
