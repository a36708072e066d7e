/*
 * Shows the history screen's empty layout when there are no flights; otherwise hides it and
 * submits a copy of the list to the adapter.
 */
package app.flight.coroutines

import app.flightmap.setViewVisible
import com.gardarel.flightdetector.ui.HistoryFragment

suspend fun updateHistoryList(
    flightsWithDistance: List<Any>,
    historyFragment: HistoryFragment,
) {
    // An empty input only shows the empty layout; the adapter keeps whatever list it already had.
    if (flightsWithDistance.isEmpty()) {
        historyFragment.binding.emptyLayout.setViewVisible(true)
    } else {
        historyFragment.binding.emptyLayout.setViewVisible(false)
        historyFragment.adapter.differ.submitList(flightsWithDistance.toList())
    }
}
