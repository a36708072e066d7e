/*
 * Turns a click on an advanced-search result into navigation to the matching detail screen, after
 * logging an analytics event. The type fixed at construction decides how the item is cast, which
 * destination is opened and which bundle keys are filled.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.models.advance.AdvanceSearchModel
import com.gardarel.flightdetector.ui.SearchResultFragment
import app.flightmap.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Handles clicks on flight (0), airline (1) and airport (any other type) search results
class SearchResultClickListener(
    val fragment: SearchResultFragment,
    val type: Int
) : (Any?) -> Unit {

    /**
     * The item must match the listener's type; a mismatch makes the cast throw ClassCastException.
     */
    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val flight = item as AdvanceSearchModel.Flight
                fragment.logEvent("search_result_flights_item_clicked")
                // Launched on the IO dispatcher without being awaited, so navigation does not wait
                // for it.
                fragment.lifecycleScope.launch(Dispatchers.IO) { searchedFlagCoroutine() }
                // Clears any previously selected flight, its data and its listener before the
                // detail screen opens with only the fid.
                AppConfig.selectedFlightId = null
                AppConfig.selectedFlightData = null
                AppConfig.selectedFlightListener = null
                val bundle = Bundle()
                bundle.putString("fid", flight.fid)
                fragment.navigate(R.id.flightDetailFragment, null, bundle)
            }
            1 -> {
                val airline = item as AdvanceSearchModel.Airline
                fragment.logEvent("search_result_airlines_item_clicked")
                val bundle = Bundle()
                // Airlines are passed by ICAO code and name, and airports below are passed the
                // same way.
                bundle.putString("airlineCode", airline.icaoCode)
                bundle.putString("airlineTitle", airline.name)
                fragment.navigate(R.id.action_global_airlineDetailFragment, null, bundle)
            }
            else -> {
                val airport = item as AdvanceSearchModel.Airport
                fragment.logEvent("search_result_airports_item_clicked")
                val bundle = Bundle()
                bundle.putString("airportCode", airport.icao)
                bundle.putString("airportName", airport.name)
                fragment.navigate(R.id.action_global_airportDetailFragment, null, bundle)
            }
        }
    }
}
