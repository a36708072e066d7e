/*
 * Brings a flight detail form in line with the flight's alarm and saved state. It tries the
 * departure and then the arrival alarm with 30 and false, and each one that returns false runs its
 * own reset coroutine. For saved types 2 and then 1, it runs either the enable/switch step or the
 * clear/reset step. Every UI step switches to Dispatchers.Main, so run can be called from a
 * background dispatcher, and the steps run strictly in sequence.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import databinding.AdvanceFormBinding

class FlightDetailLoader3(
    val repository: AdvanceFormBinding,
    val fragment: FlightDetailFragment,
    val flightId: String
) {
    suspend fun run() {
        if (!fragment.setDepartureAlarm(30, false)) {
            withContext(Dispatchers.Main) {
                LayoutRefreshCoroutine(repository, null).invokeSuspend(Unit)
            }
        }
        if (!fragment.setArrivalAlarm(30, false)) {
            withContext(Dispatchers.Main) {
                LayoutResetCoroutine(repository, null).invokeSuspend(Unit)
            }
        }
        if (fragment.flightViewModel.isSaved(2, flightId)) {
            withContext(Dispatchers.Main) {
                switchEnableCoroutine(repository, fragment, flightId)
            }
        } else {
            withContext(Dispatchers.Main) {
                ClearSelectionCoroutine(repository, null).invokeSuspend(Unit)
            }
        }
        if (fragment.flightViewModel.isSaved(1, flightId)) {
            withContext(Dispatchers.Main) {
                flightSwitchCoroutine(repository, fragment, flightId)
            }
        } else {
            withContext(Dispatchers.Main) {
                ResetSwitchesCoroutine(repository, null).invokeSuspend(Unit)
            }
        }
        // Runs last on every path, after all alarm and saved-state branches.
        withContext(Dispatchers.Main) {
            RecycleImagesCoroutine(repository, null).invokeSuspend(Unit)
        }
    }
}
