package app.flight.coroutines

import app.flights.vm.FlightViewModel
import app.providers.HistoryFlowCollector

/**
 * Suspends until the history flow completes or the coroutine is cancelled; each value goes to
 * HistoryFlowCollector with code 1.
 */
private suspend fun historyCollector(owner : FlightHistoryOwner) {
    (owner.viewModel.value as FlightViewModel).observeHistories().collect(
        HistoryFlowCollector(
            owner,
            1
        )
    )
}
