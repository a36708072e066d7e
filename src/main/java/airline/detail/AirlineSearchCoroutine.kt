/*
 * Checks whether the airline code has matching flights and, if so, switches to the main thread to
 * update the label. The query is a FilterPredicate built from the code and 7, run in blocking mode
 * against the repository's database.
 */
package airline.detail

import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment
import androidx.room.util.performBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.FilterPredicate
import app.flights.vm.FlightViewModel

class AirlineSearchCoroutine(val fragment: AirlineDetailFragment, val airlineCode: String) {
    suspend fun invokeSuspend() {

        val viewModel = fragment.viewModel.value as FlightViewModel
        val flightDao = viewModel.repository.database
        val filterQuery = FilterPredicate(airlineCode, 7)
        // This blocks the calling thread, which is why the callers launch it on Dispatchers.IO.
        val resultCursor  = performBlocking(
             flightDao.database,true, false, filterQuery
        )

        // Updates the label on the main thread when the query reports a match
        if (resultCursor   as Boolean ) {
            withContext(Dispatchers.Main) {
                val initializer = AirlineLabelCoroutine(fragment)
                initializer.invokeSuspend()
            }
        }
    }
}
