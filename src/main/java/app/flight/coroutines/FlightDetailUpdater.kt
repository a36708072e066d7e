/*
 * Hides the flight detail fragment's transient view when invoked from a coroutine.
 */
package app.flight.coroutines

import app.flightmap.hideView
import com.gardarel.flightdetector.ui.FlightDetailFragment

class FlightDetailUpdater(private val fragment: FlightDetailFragment) {
    suspend operator fun invoke() {
        hideView(fragment.binding.transientView)
    }
}
