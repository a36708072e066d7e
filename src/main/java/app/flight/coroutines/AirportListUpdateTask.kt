/*
 * Two helpers fill airport lists for SearchFlightFragment. AirportListUpdateTask replaces the
 * contents of the fragment's sheetItems list in place and hands the same airports to
 * airportsAdapter. updateAirportList loads all records from the view model. Then, on the main
 * dispatcher, it builds a dialog holding a RecyclerView list and a search box whose button filters
 * that list.
 */
package app.flight.coroutines

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.cache.AirlineItem
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFlightFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Replaces the airport list with the given airports and refreshes the adapter
class AirportListUpdateTask(private val fragment: SearchFlightFragment, private val airports: List<Any?>) {
    /**
     * Clearing then adding reuses the list object already held by sheetItems rather than replacing
     * it. The value must already be an ArrayList or the cast throws.
     */
    suspend fun run() {
        (fragment.sheetItems.value as ArrayList<Any?>).clear()
        (fragment.sheetItems.value as ArrayList<Any?>).addAll(airports)
        @Suppress("UNCHECKED_CAST")
        fragment.airportsAdapter.setItems(airports as List<AirlineItem>)
    }
}

internal suspend fun updateAirportList(fragment: SearchFlightFragment) {
    val vm = fragment.viewModel
    val records = vm.getAllRecords()
    // getAllRecords runs on the caller's dispatcher, while the dialog and views are built on Main
    // because Android views must be touched on the main thread.
    withContext(
        Dispatchers.Main
    ) {
        val airports = records.toMutableList()
        val builder = AlertDialog.Builder(fragment.requireContext())
        builder.setPositiveButton("OK", null)
        builder.setTitle("Search for iata number only.")
        val view = View.inflate(fragment.requireContext(), R.layout.search_airport_list, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.airportListWithNumberRv)
        recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        val adapter = SearchAirportListAdapter(
            fragment,
            airports,
            true,
            fragment.arguments?.getInt("adsCount")
        )
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter

        val searchView = view.findViewById<SearchView>(R.id.airportSearchList)
        val textView = view.findViewById<TextView>(R.id.btnSearchAirportInList)
        textView.setOnClickListener {
            // An empty query restores the full list.
            if (searchView.query.isEmpty()) {
                adapter.listItem = airports
                adapter.notifyDataSetChanged()
                return@setOnClickListener
            }
            // Keeps airports whose iata_code_number contains the query ignoring case, or whose
            // lowercased airportname contains the query as typed.
            val newList = airports.filter {
                (it.iata_code_number.lowercase()
                    .contains(
                        searchView.query.toString().lowercase()
                    ) || it.airportname.lowercase().contains("${searchView.query}"))
            }
            adapter.listItem = newList.toMutableList()
            adapter.notifyDataSetChanged()

        }
        builder.setView(view)
        builder.show()
    }
}
