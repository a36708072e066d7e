/*
 * Handles taps on the search result screen's chips, dropdown headers and back buttons, with one
 * listener per control and the action integer picking the branch. The chip actions are 0, 1, 7 and
 * any unlisted value, and each switches the visible panel. A chip action runs only when its chip
 * is not already selected and the fragment is not loading. It records the chip in
 * fragment.selectedChip, hides every panel but its own, and shows filterOptionsHolder when its
 * lists are empty. Actions 2 to 4 animate the airline, airport and aircraft lists open or shut and
 * flip the matching expanded flag, and 5 and 6 go up one destination in navigation.
 */
package app.flight.coroutines

import android.view.View
import androidx.navigation.fragment.findNavController
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.ui.SearchResultFragment

/**
 * action picks the branch in onClick. Values 5 and 6 act the same, and any value not listed
 * selects the options filter chip.
 */
class SearchFilterClickListener(
    val fragment: SearchResultFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> { // Results chip
                val selectedChip = fragment.binding.chipResults
                // Tapping the chip that is already selected, or any chip while the fragment is
                // loading, does nothing, so selectedChip and every panel's visibility stay as they
                // are.
                if (fragment.selectedChip != selectedChip && !fragment.isLoading) {
                    fragment.selectedChip = selectedChip
                    // hideAllFilterOptions runs first, so the explicit showView and hideView calls
                    // after it set the final visibility of each view they name.
                    fragment.hideAllFilterOptions()
                    fragment.binding.resultsRecyclerview.showView()
                    fragment.binding.filterOptionsHolder.hideView()
                    fragment.binding.showAll.hideView()
                    fragment.binding.filterOptionsPanel.hideView()
                    fragment.binding.filterNestedScroll.hideView()
                    // With no result items, the empty holder is shown while the result list itself
                    // also stays visible.
                    if (fragment.resultItems().isEmpty()) {
                        fragment.binding.filterOptionsHolder.showView()
                    }
                }
            }

            1 -> { // Overview chip
                val selectedChip = fragment.binding.chipOverview
                if (fragment.selectedChip != selectedChip && !fragment.isLoading) {
                    fragment.selectedChip = selectedChip
                    fragment.hideAllFilterOptions()
                    fragment.binding.filterNestedScroll.showView()
                    fragment.binding.filterOptionsHolder.hideView()
                    fragment.binding.showAll.hideView()
                    fragment.binding.filterOptionsPanel.hideView()
                    fragment.binding.resultsRecyclerview.hideView()
                    // The overview is replaced by the empty holder only when every list is empty
                    if (fragment.allItems().isEmpty() && fragment.filterOptionItems().isEmpty() && fragment.resultItems().isEmpty()) {
                        fragment.binding.filterNestedScroll.hideView()
                        fragment.binding.filterOptionsHolder.showView()
                    }
                }
            }

            2 -> { // Airline filter: Dropdown
                // Collapsing slides the list up by 100 px over 300 ms and turns the arrow to 180
                // degrees. Expanding first sets alpha 0 and translationY -100, then fades to 1 and
                // slides by +100 over 200 ms, so the list rests at 0 while the arrow turns back to
                // 0 degrees.
                if (fragment.isAirlineListExpanded) {
                    fragment.binding.airlineListRecyclerview.animate()
                        .translationYBy(-100f)
                        .setDuration(300)
                        .start()
                    // hideView is called right after start() returns, without waiting for the 300
                    // ms slide to end.
                    fragment.binding.airlineListRecyclerview.hideView()
                    fragment.binding.selectAirlineDownArrow.animate()
                        .rotation(180f)
                        .setDuration(200)
                        .start()
                } else {
                    fragment.binding.airlineListRecyclerview.showView()
                    fragment.binding.airlineListRecyclerview.alpha = 0f
                    fragment.binding.airlineListRecyclerview.translationY = -100f
                    fragment.binding.airlineListRecyclerview.animate()
                        .alpha(1f)
                        .translationYBy(100f)
                        .setDuration(200)
                        .start()
                    fragment.binding.selectAirlineDownArrow.animate()
                        .rotation(0f)
                        .setDuration(200)
                        .start()
                }
                // The flag flips after either branch, so the next tap on the same header runs the
                // opposite animation.
                fragment.isAirlineListExpanded = !fragment.isAirlineListExpanded
            }

            3 -> { // Airport filter: Dropdown
                // Same toggle as the airline dropdown, applied to the airport list, its arrow and
                // isAirportListExpanded. Here hideView comes before the slide starts.
                if (fragment.isAirportListExpanded) {
                    fragment.binding.airportListRecyclerview.hideView()
                    fragment.binding.airportListRecyclerview.animate()
                        .translationYBy(-100f)
                        .setDuration(300)
                        .start()
                    fragment.binding.airportDownArrow.animate()
                        .rotation(180f)
                        .setDuration(200)
                        .start()
                } else {
                    fragment.binding.airportListRecyclerview.showView()
                    fragment.binding.airportListRecyclerview.alpha = 0f
                    fragment.binding.airportListRecyclerview.translationY = -100f
                    fragment.binding.airportListRecyclerview.animate()
                        .alpha(1f)
                        .translationYBy(100f)
                        .setDuration(200)
                        .start()
                    fragment.binding.airportDownArrow.animate()
                        .rotation(0f)
                        .setDuration(200)
                        .start()
                }
                fragment.isAirportListExpanded = !fragment.isAirportListExpanded
            }

            4 -> { // Aircraft filter: Dropdown
                // Same toggle again, for the aircraft list, its arrow and isAircraftListExpanded.
                if (fragment.isAircraftListExpanded) {
                    fragment.binding.aircraftListRecyclerview.hideView()
                    fragment.binding.aircraftListRecyclerview.animate()
                        .translationYBy(-100f)
                        .setDuration(300)
                        .start()
                    fragment.binding.aircraftDownArrow.animate()
                        .rotation(180f)
                        .setDuration(200)
                        .start()
                } else {
                    fragment.binding.aircraftListRecyclerview.showView()
                    fragment.binding.aircraftListRecyclerview.alpha = 0f
                    fragment.binding.aircraftListRecyclerview.translationY = -100f
                    fragment.binding.aircraftListRecyclerview.animate()
                        .alpha(1f)
                        .translationYBy(100f)
                        .setDuration(200)
                        .start()
                    fragment.binding.aircraftDownArrow.animate()
                        .rotation(0f)
                        .setDuration(200)
                        .start()
                }
                fragment.isAircraftListExpanded = !fragment.isAircraftListExpanded
            }

            5 -> { // Navigate back
                // Pops back to the previous destination of the fragment's NavController.
                fragment.findNavController().navigateUp()
            }

            6 -> { // Navigate back
                fragment.findNavController().navigateUp()
            }

            7 -> { // All filter
                val selectedChip = fragment.binding.chipAll
                // Selecting All shows showAll, and the empty holder is added when allItems()
                // returns nothing.
                if (fragment.selectedChip != selectedChip && !fragment.isLoading) {
                    fragment.selectedChip = selectedChip
                    fragment.hideAllFilterOptions()
                    fragment.binding.showAll.showView()
                    fragment.binding.filterOptionsHolder.hideView()
                    fragment.binding.filterOptionsPanel.hideView()
                    fragment.binding.resultsRecyclerview.hideView()
                    fragment.binding.filterNestedScroll.hideView()
                    if (fragment.allItems().isEmpty()) {
                        fragment.binding.filterOptionsHolder.showView()
                    }
                }
            }

            else -> { // Filter by options
                val selectedChip = fragment.binding.chipOptionsFilter
                // Reached by any action other than 0 to 7, negative values included. This chip
                // shows filterOptionsPanel, and the holder is added when filterOptionItems() is
                // empty.
                if (fragment.selectedChip != selectedChip && !fragment.isLoading) {
                    fragment.selectedChip = selectedChip
                    fragment.hideAllFilterOptions()
                    fragment.binding.filterOptionsPanel.showView()
                    fragment.binding.filterOptionsHolder.hideView()
                    fragment.binding.showAll.hideView()
                    fragment.binding.resultsRecyclerview.hideView()
                    fragment.binding.filterNestedScroll.hideView()
                    if (fragment.filterOptionItems().isEmpty()) {
                        fragment.binding.filterOptionsHolder.showView()
                    }
                }
            }
        }
    }
}
