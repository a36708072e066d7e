package app.flight.coroutines

import app.flights.vm.FlightViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends until the history flow completes or the coroutine is cancelled; each value updates the
 * home screen through HistoryListUpdater2 on the main thread.
 */
suspend fun historyCollector(owner : HomeFragment) {
    owner.historyViewModel.observeHistories().collect { items ->
        withContext(Dispatchers.Main) { HistoryListUpdater2(items, owner).update() }
    }
}

/** The chat hub starts its history collection under this name. */
suspend fun HistoryCollector(owner: HomeFragment) = historyCollector(owner)
