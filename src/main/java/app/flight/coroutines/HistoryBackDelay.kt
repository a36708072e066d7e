/*
 * Waits 300 ms, then calls the history fragment's back-pressed callback directly.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.HistoryFragment
import kotlinx.coroutines.delay

class HistoryBackDelay(
    val fragment: HistoryFragment
) {
    suspend fun run() {
        val x = fragment
        delay(300L)
        val b = x.onBackPressedCallback
        b.handleOnBackPressed()
    }
}
