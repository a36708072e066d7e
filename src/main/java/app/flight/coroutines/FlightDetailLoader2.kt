/*
 * Fetches a count for the flight number through the fragment's view model, then updates the form
 * on the main thread. A count of exactly 30 runs the radio-click step; any other count is written
 * into the time fields. The count is returned in both cases.
 */
package app.flight.coroutines

import databinding.AdvanceFormBinding
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightDetailLoader2(
    val binding: AdvanceFormBinding,
    val fragment: FlightDetailFragment,
    val flightNumber: String
) {
    suspend fun load(): Int {
        val count = fragment.viewModel.getCount(1, flightNumber).toInt()
        if (count == 30) {
            withContext(Dispatchers.Main) { RadioClickCoroutine2(binding, null).invokeSuspend(Unit) }
        } else {
            withContext(Dispatchers.Main) { TimeFieldUpdater(binding, count).update() }
        }
        return count
    }
}
