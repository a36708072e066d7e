/*
 * Hides the search fragment's search group through hideView.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFragment
import app.flightmap.hideView

fun hideSearchGroup(searchFragment: SearchFragment) {
    hideView(searchFragment.binding.searchGroup)
}
