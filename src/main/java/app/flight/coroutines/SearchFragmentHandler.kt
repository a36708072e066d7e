/*
 * Single callback whose kind decides what it does on a SearchFragment. Kind 0 takes a
 * SearchHistoryModel, puts its query into the search input and triggers search. The other kinds
 * each log an event and set the fragment's unusedIndex. Kind 1 then opens a flight-number bottom
 * sheet, kind 3 an airline sheet and any other kind a date sheet, while kind 2 delegates to
 * showSearchSheet. Every kind except 0 casts its argument to Boolean and ignores the value, so any
 * other type throws ClassCastException.
 */
package app.flight.coroutines

import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.flights.ui.AirlineFilterAdapter
import app.flights.ui.DateAdapter
import app.model2.SearchHistoryModel
import app.providers.ProviderFactory
import app.ui.binding.CalendarBinding
import app.ui.binding.ConstraintRowBinding
import app.ui.binding.SearchByFlightNumberBinding
import com.gardarel.flightdetector.ui.SearchFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class SearchFragmentHandler(private val fragment: SearchFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val host = fragment
        when (kind) {
            0 -> {
                // Any argument that is not a SearchHistoryModel fails here with
                // ClassCastException.
                val history = p1 as SearchHistoryModel
                (host.binding.searchInput as EditText).setText(history.query)
                // performClick runs the button's own listener, so a replayed history entry follows
                // the same path as a typed search.
                host.binding.searchButton.performClick()
            }
            1 -> {
                (p1 as Boolean)
                host.logEvent("search_by_flight_number")
                // unusedIndex is -1 here, 1 for route, 0 for airline and 2 for date.
                host.unusedIndex = -1
                val sheetBinding = SearchByFlightNumberBinding.inflate(host.layoutInflater)
                val context = host.requireContext()
                val sheet = BottomSheetDialog(context)
                // The sheet state is set before it is shown. The peek height is copied from the
                // fragment's view only when that view exists, because requireView throws
                // otherwise.
                sheet.behavior.state = 3
                if (host.view != null) {
                    sheet.behavior.peekHeight = host.requireView().height
                }
                sheet.setCancelable(true)
                sheet.setContentView(sheetBinding.root)
                sheet.show()
                // The close button gets DialogDismissListener kind 8. The search button's
                // ClickListener receives this sheet binding, the sheet and the fragment.
                val dismissListener = DialogDismissListener(sheet, 8)
                (sheetBinding.closeButton as Button).setOnClickListener(dismissListener)
                val searchListener = ClickListener(sheetBinding, sheet, host)
                (sheetBinding.searchButton as Button).setOnClickListener(searchListener)
            }
            2 -> {
                (p1 as Boolean)
                host.logEvent("search_by_route")
                host.unusedIndex = 1
                host.showSearchSheet()
            }
            3 -> {
                (p1 as Boolean)
                host.logEvent("search_by_airline")
                host.unusedIndex = 0
                // Assigned to the fragment first, because every later step reaches this sheet's
                // views through host.flightSheetBinding.
                host.flightSheetBinding = ConstraintRowBinding.inflate(host.layoutInflater)
                val context = host.requireContext()
                val sheet = BottomSheetDialog(context)
                sheet.behavior.state = 3
                if (host.view != null) {
                    sheet.behavior.peekHeight = host.requireView().height
                }
                sheet.setCancelable(true)
                val rowBinding = host.flightSheetBinding
                sheet.setContentView(rowBinding.root as ConstraintLayout)
                sheet.show()
                val provider = ProviderFactory(10)
                // The filter adapter is also stored on the fragment as unusedConfig.
                val filterAdapter = AirlineFilterAdapter(1, provider)
                host.unusedConfig = filterAdapter
                (host.flightSheetBinding.recyclerView as RecyclerView).adapter = filterAdapter
                // Runs in the fragment's lifecycle scope on IO, so it is not tied to this sheet
                // being dismissed.
                host.lifecycleScope.launch(Dispatchers.IO) {
                    SearchResultsCoroutine(host).run()
                }
                (host.flightSheetBinding.searchInput as EditText).addTextChangedListener(SearchTextWatcher(host, 1))
                val dismissListener = DialogDismissListener(sheet, 6)
                (host.flightSheetBinding.closeButton as Button).setOnClickListener(dismissListener)
                // This two-argument SearchOptionClickListener differs from the three-argument one
                // the date sheet uses.
                val optionListener = SearchOptionClickListener(host, sheet)
                (host.flightSheetBinding.searchButton as Button).setOnClickListener(optionListener)
            }
            else -> {
                (p1 as Boolean)
                host.logEvent("search_by_date")
                host.unusedIndex = 2
                val calendarBinding = CalendarBinding.inflate(host.layoutInflater)
                val context = host.requireContext()
                val sheet = BottomSheetDialog(context)
                sheet.behavior.state = 3
                if (host.view != null) {
                    sheet.behavior.peekHeight = host.requireView().height
                }
                sheet.setCancelable(true)
                sheet.setContentView(calendarBinding.root)
                sheet.show()
                val instance = Calendar.getInstance()
                // The day is set to 1 first, so a day the month lacks does not roll it over. The
                // month is zero-based, so 0 is January.
                instance.set(Calendar.DAY_OF_MONTH, 1)
                // Year and month come from the fragment's currentYear and currentMonth.
                instance.set(Calendar.YEAR, host.currentYear)
                instance.set(Calendar.MONTH, host.currentMonth)
                val locale = Locale.getDefault()
                // "MMMM" gives the full month name in the default locale, so month 2 under an
                // English locale shows "March".
                val monthName = SimpleDateFormat("MMMM", locale).format(instance.time)
                val monthLabel = calendarBinding.monthText as TextView
                monthLabel.text = monthName
                val adapterContext = host.requireContext()
                val dateAdapter = DateAdapter(adapterContext)
                // The adapter is kept on the fragment, so the calendar render and the month
                // listeners can refill the same grid.
                host.dateAdapter = dateAdapter
                (calendarBinding.daysGrid as GridView).adapter = dateAdapter
                // The grid is filled for the chosen month, shifted by the fragment's dayOffset.
                host.renderCalendar(instance, monthLabel, host.dayOffset)
                // Both step listeners hold this one Calendar instance, so a step made by one is
                // the starting point for the other. Kind 0 is on the previous button and kind 1 on
                // the next.
                val previousListener = MonthStepListener(host, instance, calendarBinding, 0)
                (calendarBinding.previousMonthButton as ImageView).setOnClickListener(previousListener)
                val nextListener = MonthStepListener(host, instance, calendarBinding, 1)
                (calendarBinding.nextMonthButton as ImageView).setOnClickListener(nextListener)
                // Confirm uses SearchOptionClickListener kind 3 and cancel uses
                // DialogDismissListener kind 7.
                val confirmListener = SearchOptionClickListener(sheet, host, 3)
                (calendarBinding.confirmButton as Button).setOnClickListener(confirmListener)
                val dismissListener = DialogDismissListener(sheet, 7)
                (calendarBinding.cancelButton as Button).setOnClickListener(dismissListener)
            }
        }
    }
}
