/*
 * Shows the history section with a new list, or hides its title, list, clear button and section
 * together when there are no items.
 */
package app.flight.coroutines

import app.flightmap.setViewVisible

/** Submits the history list to its adapter and toggles the history views based on emptiness. */
class HistoryListUpdater2(
    private val items: List<*>,
    private val fragment: HomeFragment
) {
    fun update() {
        // An empty list hides the views without calling submitList, so the adapter keeps whatever
        // list it already had.
        if (items.isEmpty()) {
            fragment.binding.historyTitle.setViewVisible(false)
            fragment.binding.historyList.setViewVisible(false)
            fragment.binding.clearHistoryButton.setViewVisible(false)
            fragment.binding.historySection.setViewVisible(false)
        } else {
            // toList hands the differ a new copy, so later changes to items do not reach it.
            fragment.historyAdapter.differ.submitList(items.toList())
            fragment.binding.historyTitle.setViewVisible(true)
            fragment.binding.historyList.setViewVisible(true)
            fragment.binding.clearHistoryButton.setViewVisible(true)
            fragment.binding.historySection.setViewVisible(true)
        }
    }
}
