package app.flight.coroutines

import app.db.cache.AirlineItem
import com.gardarel.flightdetector.ui.SearchFlightFragment

// Replaces the airport list with the given airports and refreshes the adapter
class AirportListUpdateTask(private val fragment: SearchFlightFragment, private val airports: List<Any?>) {
    suspend fun run() {
        (fragment.sheetItems.value as ArrayList<Any?>).clear()
        (fragment.sheetItems.value as ArrayList<Any?>).addAll(airports)
        @Suppress("UNCHECKED_CAST")
        fragment.airportsAdapter.setItems(airports as List<AirlineItem>)
    }
}
