/*
 * Aliases only. ResultsAdapter and SuggestionsAdapter are star-projected, so they accept any
 * RecyclerView adapter.
 */
package adapters

import androidx.recyclerview.widget.RecyclerView

/** The map screen's filter adapters under the names MapFragment uses. */
typealias MultiSelectAdapter = app.flights.ui.AirlineFilterAdapter
typealias SingleSelectAdapter = app.flights.ui.RouteAdapter
typealias ResultsAdapter = RecyclerView.Adapter<*>
typealias SuggestionsAdapter = RecyclerView.Adapter<*>
