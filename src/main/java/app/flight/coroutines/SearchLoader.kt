/*
 * Collects the data source's full aircraft stream into an AircraftListCollector, then hides the
 * search group on the main thread.
 */
package app.flight.coroutines

import app.flow.AircraftListCollector
import app.flow.collectAircraft
import com.gardarel.flightdetector.ui.SearchFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SearchLoader(searchFragment: SearchFragment) {
    collectAircraft(
        AircraftListCollector(7),
        searchFragment.searchViewModel.repository.dataSource.allAircraft,
        false,
        true
    )
    // collectAircraft suspends until collection finishes, so the search group is hidden only
    // afterwards.
    withContext(Dispatchers.Main) {
        hideSearchGroup(searchFragment)
    }
}
