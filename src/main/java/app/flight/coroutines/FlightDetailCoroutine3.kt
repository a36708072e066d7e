/*
 * Saves an alarm record under request code 2 with the chosen beforeTime for a flight.
 */
package app.flight.coroutines

import app.model2.AlarmTable
import com.gardarel.flightdetector.ui.FlightDetailFragment

suspend fun flightDetailCoroutine3(
    fragment: FlightDetailFragment,
    flightId: String,
    pendingPosition: Int
) {
    // An existing code 2 entry for this flight is removed first, so the new beforeTime replaces
    // the old one.
    val isFlightSaved = fragment.getFlightViewModel().isSaved(2, flightId)

    if (isFlightSaved) {
        fragment.getFlightViewModel().removeItem(flightId, 2)
    }

    val alarmModel = AlarmTable(flight = flightId, requestCode = 2, beforeTime = pendingPosition)
    fragment.getFlightViewModel().saveRecord(alarmModel)
}
