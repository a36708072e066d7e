package app.flight.coroutines

import app.db.schema.Airline
import com.gardarel.flightdetector.ui.SearchFragment

// Replaces the fragment's list contents with [airlines] and passes them to the airline filter adapter.
class UpdateAirlineList(
    private val fragment: SearchFragment,
    private val airlines: List<Any?>,
) {
    /**
     * The list is cleared and refilled, so it ends up holding exactly the given airlines. An empty
     * input leaves it empty.
     */
    suspend fun run() {
        val adapterList = fragment.lazyAdList.value as ArrayList<Any?>
        adapterList.clear()
        val adapterListRefresh = fragment.lazyAdList.value as ArrayList<Any?>
        adapterListRefresh.addAll(airlines)
        // The same airlines are handed on to the filter adapter.
        @Suppress("UNCHECKED_CAST")
        fragment.filterAirlineAdapter.setItems(airlines as List<Airline>)
    }
}
