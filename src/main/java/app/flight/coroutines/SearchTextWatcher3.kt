/*
 * Filters a list of airlines or airports as search text changes and hands the matches to the
 * matching adapter. A mode fixed at construction picks the host and list: airlines or airports in
 * SearchFlightFragment, or, for a MapFragment, whichever list its filterMode selects. Only
 * onTextChanged does work; the other two callbacks are empty.
 */
package app.flight.coroutines

import android.text.Editable
import android.text.TextWatcher
import app.db.schema.Airline
import app.db.cache.AirlineItem
import app.flightmap.BackNavigable
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.SearchFlightFragment

class SearchTextWatcher3 : TextWatcher {
    /**
     * 0 filters SearchFlightFragment airlines, 1 its airports, and any other value goes through a
     * MapFragment; the host must be of that type or the cast throws.
     */
    @JvmField
    val mode: Int
    @JvmField
    val host: BackNavigable

    constructor(src: BackNavigable, mode: Int) {
        this.host = src
        this.mode = mode
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Matching is a case-insensitive substring test on the name, so "air" matches "Northern Air".
     * An empty query matches every item, so clearing the box restores the full list. A null text
     * is turned into the string "null" by toString.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        when (this.mode) {
            0 -> {
                val filterAirlines = ArrayList<Airline>()
                // The suggestion list is read from its LiveData value on every keystroke; a null
                // value makes this cast throw.
                val s: ArrayList<Airline> = (this.host as SearchFlightFragment)
                    .suggestionsList
                    .value as ArrayList<Airline>
                for (airlines in s) {
                    val name = airlines
                        .name.toString()
                    val query = text.toString()
                    if (name.contains(query, true)) {
                        filterAirlines.add(airlines)
                    }
                }

                val adapter = (this.host as SearchFlightFragment).filterAirlineAdapter
                adapter.setItems(filterAirlines)
            }

            1 -> {
                // airport search
                val filterAra = ArrayList<AirlineItem>()

                val flightsAra = (this.host as SearchFlightFragment)
                    .sheetItems.value as ArrayList<AirlineItem>

                for (airport in flightsAra) {

                    if (airport.name.contains(text.toString(), true)) {
                        filterAra.add(airport)
                    }
                }
                val arraList: ArrayList<AirlineItem> = filterAra
                val airAdapter = (this.host as SearchFlightFragment).airportsAdapter
                airAdapter.setItems(arraList)
            }

            else -> {
                // map fragment search
                val mf = this.host as MapFragment
                // filterMode 1 filters airlines and 2 airports; any other value leaves both
                // adapters as they are.
                when (mf.filterMode.value) {
                    1 -> {
                        val flightsAra = mf.airlinesLive.value as ArrayList<Airline>
                        val filterAra = ArrayList<Airline>()
                        for (airport in flightsAra) {
                            if (airport.name.toString().contains(text.toString(), true)) {
                                filterAra.add(airport)
                            }
                        }
                        val airAdapter = mf.airlineAdapter()
                        // Each pass builds a new list, so submitList gets a new instance and the
                        // adapter diffs it against the old one.
                        airAdapter.submitList(filterAra)
                    }
                    2 -> {
                        val flightsAra = mf.airportsLive.value as ArrayList<AirlineItem>
                        val filterAra = ArrayList<AirlineItem>()
                        for (airport in flightsAra) {
                            if (airport.name.contains(text.toString(), true)) {
                                filterAra.add(airport)
                            }
                        }
                        val adapter = mf.airportAdapter()
                        adapter.submitList(filterAra)
                    }
                    else -> {
                    }
                }
            }
        }
    }

}
