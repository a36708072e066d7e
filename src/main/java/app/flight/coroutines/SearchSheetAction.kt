/*
 * Callback for the search flight screen whose meaning depends on the action index. Action 0
 * receives a search type and restyles the bottom sheet's two option buttons; any other action
 * receives a flight id and opens the flight detail screen. Type 1 highlights the dates option in
 * blue with white text, resets the flights option to black text with no tint, and labels the
 * search button for dates. Type 2 mirrors this for flights. Any other type, including null,
 * changes nothing.
 */
package app.flight.coroutines

import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.flightmap.AppConfig
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFlightFragment

class SearchSheetAction(
    val searchFragment: SearchFlightFragment,
    val action: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                // A null argument passes this cast, but a non-Int value throws ClassCastException.
                val type = p1 as Int?
                if (type == 1) {
                    val blue = ContextCompat.getColorStateList(
                        searchFragment.requireContext(),
                        R.color.blue,
                    )
                    searchFragment.sheetBinding.apply {
                        datesOption.apply {
                            backgroundTintList = blue
                            setTextColor(Color.WHITE)
                        }
                        flightsOption.apply {
                            // A null tint removes the blue highlight set when the other option was
                            // chosen.
                            backgroundTintList = null
                            setTextColor(Color.BLACK)
                        }
                        searchButton.text = searchFragment.getString(R.string.date_units)
                    }
                } else if (type == 2) {
                    val blue = ContextCompat.getColorStateList(
                        searchFragment.requireContext(),
                        R.color.blue,
                    )
                    searchFragment.sheetBinding.apply {
                        flightsOption.apply {
                            backgroundTintList = blue
                            setTextColor(Color.WHITE)
                        }

                        datesOption.apply {
                            backgroundTintList = null
                            setTextColor(Color.BLACK)
                        }
                        searchButton.text = searchFragment.getString(R.string.search_flights)
                    }
                }
            }

            else -> {
                // The argument must be a non-null String here; null or any other type makes the
                // cast throw.
                val modelSafe = p1 as String

                // Drop cached flight data before opening the detail screen for the new id
                AppConfig.flightDetail = null
                AppConfig.cachedFlightDetail = null
                AppConfig.simpleFlightModel = null

                // The id travels in the navigation arguments under the key "fid", with no
                // navigation options passed.
                val bundleSafe = Bundle().apply { putString("fid", modelSafe) }
                searchFragment.navigate(R.id.flightDetailFragment, null, bundleSafe)
            }
        }
    }
}
