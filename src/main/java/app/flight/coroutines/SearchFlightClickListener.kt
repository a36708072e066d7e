/*
 * Handles clicks on the flight search screen; each button gets its own listener, and the action
 * code picks what onClick does. Code 0 goes back and 1 opens a month calendar in a bottom sheet.
 * Code 2 shows the group view with today's date, and 3 opens the date picker. Code 4 opens either
 * the date picker or an airline search sheet, depending on searchEnabled. Every other code runs
 * the search itself, by route or by airline, and that choice also follows searchEnabled.
 */
package app.flight.coroutines

import app.flightmap.AppUtils
import app.flights.ui.AirlineFilterAdapter
import app.flights.ui.CalendarDayAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.SearchFlightFragment
import androidx.navigation.fragment.NavHostFragment as FragmentNavigator
import app.ui.binding.CalendarBinding as CalendarDialogBinding
import app.ui.binding.ConstraintRowBinding as FlightSheetBinding
import databinding.FragSearchFlightBinding as FragmentSearchFlightBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.providers.CallbackFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.flightmap.hideView
import app.flightmap.showView

class SearchFlightClickListener(
    val fragment: SearchFlightFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val f: SearchFlightFragment = fragment
        when (action) {

            0 -> {
                FragmentNavigator.findNavController(f).popBackStack()
            }

            1 -> {
                val calendarBinding = CalendarDialogBinding.inflate(f.layoutInflater)
                val sheet = BottomSheetDialog(f.requireContext())
                // The sheet is forced fully expanded. Its peek height comes from the fragment's
                // view only while that view exists, because requireView would throw otherwise.
                sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                if (f.view != null) {
                    sheet.behavior.peekHeight = f.requireView().height
                }

                sheet.setCancelable(true)
                sheet.setContentView(calendarBinding.root)
                sheet.show()
                // The calendar starts at now with the day set to 1, and then its year and month
                // are replaced with the fragment's current year and month.
                val c = Calendar.getInstance()
                // Day 1 stops the month from rolling over. For example, on the 31st, setting MONTH
                // to 1 with the day left at 31 would land in March under the lenient Calendar.
                // MONTH is zero-based, so currentMonth is read that way.
                c.set(Calendar.DAY_OF_MONTH, 1)
                c.set(Calendar.YEAR, f.currentYear)
                c.set(Calendar.MONTH, f.currentMonth)
                val monthText = calendarBinding.monthText
                // The MMMM pattern gives the full month name in the device locale.
                monthText.text = SimpleDateFormat("MMMM", Locale.getDefault()).format(c.time)
                val adapter = CalendarDayAdapter(f.requireContext())
                // The new adapter is stored on the fragment before renderCalendar runs. The saved
                // selectedDays from the fragment's companion are copied into it after rendering.
                f.dateAdapter = adapter
                calendarBinding.daysGrid.adapter = adapter
                f.renderCalendar(c, monthText, f.tripType)
                f.dateAdapter.selectedDays.addAll(SearchFlightFragment.selectedDays)
                // Both arrow listeners share this same Calendar instance. The last argument is 0
                // for the previous button and 1 for the next button.
                calendarBinding.previousButton.setOnClickListener(CalendarMonthClickListener(f, c, calendarBinding, 0))
                calendarBinding.nextButton.setOnClickListener(CalendarMonthClickListener(f, c, calendarBinding, 1))
                calendarBinding.doneButton.setOnClickListener(SearchFilterClickListener2(f, sheet, 0))
                calendarBinding.cancelButton.setOnClickListener(DialogDismissListener(sheet, 4))
                return
            }

            2 -> {
                hideView(f.binding.routeButton)
                AppUtils.showView(f.binding.groupView)
                // The date button shows the current day in dd-MM-yyyy format, using the default
                // locale.
                f.binding.dateButton.text = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().time)
                return
            }

            3 -> {
                f.showDatePicker()
                return
            }

            4 -> {
                if (!f.searchEnabled) {
                    f.showDatePicker()
                } else {
                    // A fresh binding replaces f.flightSheetBinding each time this sheet opens, so
                    // every later read of f.flightSheetBinding in this branch refers to the sheet
                    // being shown.
                    f.flightSheetBinding = FlightSheetBinding.inflate(f.layoutInflater)
                    val sheet = BottomSheetDialog(f.requireContext())
                    sheet.setCancelable(true)
                    sheet.setContentView(f.flightSheetBinding.rootLayout)
                    sheet.show()
                    val suggestions = AirlineFilterAdapter(1, CallbackFactory(7))
                    f.suggestionsAdapter = suggestions
                    f.flightSheetBinding.recyclerView.adapter = suggestions
                    // The loader runs on Dispatchers.IO in the fragment's lifecycleScope, so it is
                    // cancelled with the fragment's lifecycle rather than with the sheet.
                    f.lifecycleScope.launch(Dispatchers.IO) {
                        FlightSearchLoader(f).run()
                    }
                    f.flightSheetBinding.searchEditText.addTextChangedListener(SearchTextWatcher3(f, 0))
                    f.flightSheetBinding.applyButton.setOnClickListener(SearchFilterClickListener2(f, sheet, 1))
                }

                return
            }

            else -> {
                // When searchEnabled is false, the search runs by route between startDate and
                // endDate. When it is true, it searches by airline using the text in artistText.
                if (!f.searchEnabled) {
                    f.searchByRoute(f.startDate, f.endDate)
                } else {
                    f.searchByAirline(f.binding.artistText.text.toString())
                }

                return
            }
        }
    }
}
