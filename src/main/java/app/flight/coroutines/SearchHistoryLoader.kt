/*
 * Replaces the search history adapter's items with the given list, refreshes the adapter, and
 * shows the history group only when the list is non-empty.
 */
package app.flight.coroutines

import androidx.constraintlayout.widget.Group
import app.flightmap.setViewVisible
import app.model2.SearchHistoryModel
import com.gardarel.flightdetector.ui.SearchFragment

class SearchHistoryLoader(
    private val fragment: SearchFragment,
    private val items: List<*>
) {
    suspend operator fun invoke() {
        val adapter = fragment.historyAdapter
        // Snapshot copy, so later changes to the caller's list aren't seen by the adapter.
        val list = items.toList()
        adapter.radarBoxHistoryItems.clear()
        @Suppress("UNCHECKED_CAST")
        adapter.radarBoxHistoryItems.addAll(list as List<SearchHistoryModel>)
        adapter.notifyDataSetChanged()
        setViewVisible(fragment.binding.historyGroup as Group, items.isNotEmpty())
    }
}
