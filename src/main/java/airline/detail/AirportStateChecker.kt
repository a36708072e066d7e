/*
 * Checks the local database for the airport by ICAO code and, if it is stored, sets the status
 * text on the main thread; otherwise nothing changes.
 */
package airline.detail

import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AirportStateChecker(
    private val fragment: AirportDetailFragment,
    private val icao: String
) {
    suspend fun invoke() {
        val isOnboarded = fragment.viewModel
            .repository
            .database
            .isAirportExist(icao)
        if (isOnboarded) {
            withContext(Dispatchers.Main) {
                StatusTextUpdater(fragment).invoke()
            }
        }
    }
}
