/*
 * Suspends for 1.5 seconds, then hides the cockpit fragment's transient view.
 */
package app.flight.coroutines

import app.flightmap.hideView
import com.gardarel.flightdetector.ui.CockpitFragment
import kotlinx.coroutines.delay

class CockpitRefreshTask(private val fragment: CockpitFragment) {
    suspend operator fun invoke() {
        // Suspends the coroutine without blocking the thread.
        delay(1500L)
        hideView(fragment.binding.transientView)
    }
}
