package app.flight.coroutines

import com.gardarel.flightdetector.ui.HistoryFragment

/** Collects the history flow of the fragment's view model into its list. */
internal suspend fun collectHistories(fragment: HistoryFragment) {
    // Runs until the calling coroutine is cancelled; each emission replaces the whole list,
    // dropping entries without trackingHistory.
    fragment.viewModel.observeHistories().collect { histories ->
        fragment.adapter.differ.submitList(histories.toList())
    }
}
