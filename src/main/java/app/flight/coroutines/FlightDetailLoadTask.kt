package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment

// Removes the flight from the stored items when it is already stored there
class FlightDetailLoadTask(private val fragment: FlightDetailFragment, private val flightId: String) {
    suspend fun run() {
        // Category 2 is used for both the check and the removal; unsaved flights are left as they
        // are.
        val saved = fragment.flightViewModel.isSaved(2, flightId)
        if (!saved) return
        fragment.flightViewModel.removeItem(flightId, 2)
    }
}
