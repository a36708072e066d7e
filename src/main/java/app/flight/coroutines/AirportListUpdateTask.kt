package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment

// Replaces the airport list with the given airports and refreshes the adapter
class AirportListUpdateTask(private val fragment: SearchFlightFragment, private val airports: List<Any?>) {
    suspend fun run() {
        // sheetItems must already hold a list, or the !! throws.
        fragment.sheetItems.value!!.clear()
        fragment.sheetItems.value!!.addAll(airports)
        fragment.airportsAdapter.setItems(airports)
    }
}
