/*
 * Handles the search screen's bottom sheet buttons by type. Type 0 opens the map or the AR view, 1
 * opens the ticket scanner, 2 filters flights by the chosen airline, and any other value turns the
 * selected days into a date range. Each branch reads its state from the SearchFragment it holds,
 * such as the airline and day adapters. Most branches close the sheet before they act. Types 0 and
 * 1 navigate only while the current destination is mainFragment.
 */
package app.flight.coroutines

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import app.flights.vm.BackStackViewModel
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.SearchFlightFragment
import com.gardarel.flightdetector.ui.SearchFragment
import com.google.android.material.bottomsheet.BottomSheetDialog as j_2
import java.util.Calendar

class SearchOptionClickListener : View.OnClickListener {
    private var type: Int
    private lateinit var dialog: j_2
    private lateinit var fragment: SearchFragment

    constructor(bottomSheetDialog: j_2, fragment: SearchFragment, i: Int) {
        this.type = i
        this.dialog = bottomSheetDialog
        this.fragment = fragment
    }

    /**
     * Builds the airline filter action, so type is fixed at 2.
     */
    constructor(fragment: SearchFragment, bottomSheetDialog: j_2) {
        this.type = 2
        this.fragment = fragment
        this.dialog = bottomSheetDialog
    }

    override fun onClick(view: View?) {
        val fragment = this.fragment
        val dialog = this.dialog
        when (type) {
            0 -> {
                dialog.dismiss()
                // Non-premium users get the map instead of AR, and only when the current
                // destination is mainFragment; otherwise the click does nothing beyond closing
                // the sheet.
                if (!AppConfig.isPremium) {
                    val navController = fragment.findNavController()
                    val currentBackStackEntry = navController.currentBackStackEntry
                    if (currentBackStackEntry != null && currentBackStackEntry.destination.id == R.id.mainFragment) {
                        (fragment.resultsViewModel.value as BackStackViewModel).setSource("fromSearchFragment")
                        AppConfig.onMapRequested.invoke()
                        return
                    }
                    return
                }
                // Premium path: the event is logged first. A missing gyroscope or no network each
                // ends in a toast instead of starting FlightArActivity, and a null activity ends
                // with nothing shown.
                fragment.trackEvent("map_screen_ar")
                val fragmentActivity = fragment.activity
                if (fragmentActivity != null) {
                    if (fragmentActivity.packageManager.hasSystemFeature("android.hardware.sensor.gyroscope")) {
                        if (isNetworkAvailable(fragmentActivity)) {
                            fragment.startActivity(Intent(fragment.activity, FlightArActivity::class.java))
                            return
                        }
                        val string = fragment.getString(R.string.no_internet_connection)
                        showToast(fragment, string)
                        return
                    }
                    val string2 = fragment.getString(R.string.ar_not_supported)
                    showToast(fragment, string2)
                    return
                }
                return
            }
            1 -> {
                dialog.dismiss()
                val fragmentActivity2 = fragment.activity
                if (fragmentActivity2 != null) {
                    // The ticket scanner opens only when online; offline shows a toast, and a null
                    // activity does nothing after the sheet closes.
                    if (isNetworkAvailable(fragmentActivity2)) {
                        val navController2 = fragment.findNavController()
                        val currentBackStackEntry2 = navController2.currentBackStackEntry
                        // Navigation happens only from mainFragment, so a click after the
                        // destination has changed is ignored.
                        if (currentBackStackEntry2 != null && currentBackStackEntry2.destination.id == R.id.mainFragment) {
                            fragment.findNavController().navigate(R.id.scanTicketFragment, null as Bundle?, null as NavOptions?)
                            return
                        }
                        return
                    }
                    val string3 = fragment.getString(R.string.no_internet_connection)
                    showToast(fragment, string3)
                    return
                }
                return
            }
            2 -> {
                val airlineFilterAdapter = fragment.filterAirlineAdapter
                val arrayList = airlineFilterAdapter.selectedCodes
                // With nothing selected the click is ignored and the sheet stays open; with
                // several codes only the first is sent as the query, with type airline.
                if (!arrayList.isEmpty()) {
                    dialog.dismiss()
                    val bundle = Bundle()
                    val arrayList2 = fragment.filterAirlineAdapter.selectedCodes
                    val obj = arrayList2.first()

                    bundle.putString("query", obj)
                    bundle.putString("type", "airline")
                    fragment.launchAction(R.id.nav_filtered_flights, null, bundle)
                    return
                }
                return
            }
            else -> {
                dialog.dismiss()
                val dayAdapter = fragment.dateAdapter
                val arrayList3 = dayAdapter.selectedDays
                // The sheet is closed even when no day is selected, and then only a toast appears.
                if (arrayList3.isEmpty()) {
                    showToast(fragment, "Please select a date")
                } else {
                    fragment.showSearchSheet()
                    // Copies the whole selection into the shared selectedDates list and replaces
                    // what it held before.
                    val list = SearchFlightFragment.selectedDates
                    list.clear()
                    list.addAll(fragment.dateAdapter.selectedDays)
                    // Indices 1, 2 and 5 are the Calendar fields YEAR, MONTH and DAY_OF_MONTH, so
                    // only the date changes and the hour, minute and seconds stay at the current
                    // time.
                    val calendar = Calendar.getInstance()
                    // The start comes from the first selected day and the end from the last, in
                    // list order: days [3, 5, 9] give 3 to 9, and a single day gives the same date
                    // for both.
                    val firstRet = fragment.dateAdapter.selectedDays.first()
                    calendar[1] = firstRet.year
                    val firstRet2 = fragment.dateAdapter.selectedDays.first()
                    calendar[2] = firstRet2.month
                    val firstRet3 = fragment.dateAdapter.selectedDays.first()
                    calendar[5] = firstRet3.dayNumber
                    fragment.unusedStartTime = calendar.timeInMillis
                    val calendar2 = Calendar.getInstance()
                    val lastRet = fragment.dateAdapter.selectedDays.last()
                    calendar2[1] = lastRet.year
                    val lastRet2 = fragment.dateAdapter.selectedDays.last()
                    calendar2[2] = lastRet2.month
                    val lastRet3 = fragment.dateAdapter.selectedDays.last()
                    calendar2[5] = lastRet3.dayNumber
                    fragment.unusedEndTime = calendar2.timeInMillis
                }
                return
            }
        }
    }
}
