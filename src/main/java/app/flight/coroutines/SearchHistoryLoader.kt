package app.flight.coroutines

import androidx.constraintlayout.widget.Group
import app.flightmap.setViewVisible
import com.gardarel.flightdetector.ui.SearchFragment

class SearchHistoryLoader(
    private val fragment: SearchFragment,
    private val items: List<*>
) {
    suspend operator fun invoke() {
        val adapter = fragment.historyAdapter
        // The adapter's list is cleared and refilled in place, so the adapter keeps the same list
        // object; visibility follows the incoming items, so an empty list hides the history group.
        val list = T7.k.j0(items)
        (adapter.items as ArrayList<Any?>).clear()
        (adapter.items as ArrayList<Any?>).addAll(list)
        adapter.notifyDataSetChanged()
        setViewVisible(fragment.binding.historyGroup as Group, items.isNotEmpty())
    }
}
