package app.flight.coroutines

import app.flightmap.AppUtils
import app.flights.ui.AirlineFilterAdapter
import app.flights.ui.CalendarDayAdapter
import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.ui.SearchFlightFragment
import androidx.navigation.fragment.NavHostFragment as FragmentNavigator
import app.ui.binding.CalendarBinding as CalendarDialogBinding
import app.ui.binding.ConstraintRowBinding as FlightSheetBinding
import databinding.FragSearchFlightBinding as FragmentSearchFlightBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavController as Navigator
import app.providers.CallbackFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.flightmap.hideView
import app.flightmap.showView

/**
 * One listener class serves several search-screen controls. action picks the branch, and any value
 * above 4 falls into the final search branch.
 */
class SearchFlightClickListener(
    val fragment: SearchFlightFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        val f: SearchFlightFragment = fragment
        when (action) {

            // Action 0 leaves the screen by popping the navigation back stack.
            0 -> {
                val navigationResult: Navigator = FragmentNavigator.findNavController(f)
                navigationResult.popBackStack()
            }

            1 -> {
                val navigationResult: CalendarDialogBinding = CalendarDialogBinding.inflate(f.getLayoutInflater())
                val c1: Context = f.requireContext()
                val i1: BottomSheetDialog = BottomSheetDialog(c1)
                val behavior = i1.behavior
                behavior.setState(3)
                val v1: View? = f.getView()
                // requireView() throws once the fragment's view is gone, so getView() is checked
                // first. The peek height then matches the fragment's full view height.
                if (v1 != null) {
                    val i2: View = f.requireView()
                    val h1: Int = i2.getHeight()
                    val behavior2 = i1.behavior
                    behavior2.setPeekHeight(h1)
                }

                i1.setCancelable(true)
                val rootView: ConstraintLayout = navigationResult.root as ConstraintLayout
                i1.setContentView(rootView)
                i1.show()
                // The calendar starts at now with the day set to 1, and then fields 1 and 2 (Calendar.YEAR and
                // Calendar.MONTH) are replaced with the fragment's current year and month.
                val c: Calendar = Calendar.getInstance()
                c.set(Calendar.DAY_OF_MONTH, 1)
                val calendarInstance: Int = f.currentYear
                c.set(1, calendarInstance)
                val monthValue: Int = f.currentMonth
                c.set(2, monthValue)
                val soScintilla: Locale = Locale.getDefault()
                // "MMMM" gives the full month name in the device locale, for example "March" when
                // the month index is 2.
                val fmt: SimpleDateFormat = SimpleDateFormat("MMMM", soScintilla)
                val calendarInstance5: Calendar = c
                val today: Date = calendarInstance5.getTime()
                val formattedDate: String = fmt.format(today)
                val binding: TextView = navigationResult.monthText as TextView
                binding.setText(formattedDate as CharSequence)
                val binding2: Context = f.requireContext()
                val adapter: CalendarDayAdapter = CalendarDayAdapter(binding2)
                f.dateAdapter = adapter
                val calendarGrid: GridView = navigationResult.daysGrid as GridView
                calendarGrid.setAdapter(adapter)
                f.renderCalendar(c, binding, f.tripType)
                val adapter2: CalendarDayAdapter = f.dateAdapter
                // Days kept in the companion selectedDays are added after rendering, so days
                // chosen before reappear when the sheet opens again.
                val prevSelectedDays2 = SearchFlightFragment.selectedDays
                adapter2.selectedDays.addAll(prevSelectedDays2)
                val c2: SearchFlightFragment = f
                val cal2: Calendar = c
                val binding3: CalendarDialogBinding = navigationResult
                val d6: Int = 0
                // Both arrow listeners share this same Calendar instance. The last argument is 0
                // for the previous button and 1 for the next button.
                val j: CalendarMonthClickListener = CalendarMonthClickListener(c2, cal2, binding3, d6)

                val binding6e: ImageView = navigationResult.previousButton as ImageView
                binding6e.setOnClickListener(j)
                val c3: SearchFlightFragment = f
                val cal3: Calendar = c
                val navigationControlLeft: CalendarDialogBinding = navigationResult
                val d64: Int = 1
                val j2: CalendarMonthClickListener = CalendarMonthClickListener(c3, cal3, navigationControlLeft, d64)
                val binding6d: ImageView = navigationResult.nextButton as ImageView
                binding6d.setOnClickListener(j2)
                val c5: SearchFlightFragment = f
                val dialog4: BottomSheetDialog = i1
                val e6: Int = 0
                // SearchFilterClickListener2 gets 0 here for the date sheet's done button. The
                // flight sheet's apply button passes 1.
                val k: SearchFilterClickListener2 = SearchFilterClickListener2(c5, dialog4, e6)
                val binding7: Button = navigationResult.doneButton as Button
                binding7.setOnClickListener(k)
                val dismissListener: DialogDismissListener = DialogDismissListener(i1, 4)
                val cancelButton: Button = navigationResult.cancelButton as Button
                cancelButton.setOnClickListener(dismissListener)
                return
            }

            // Action 2 swaps the title button for the group view and shows today's date as
            // day-month-year with leading zeros.
            2 -> {
                hideView(f.binding.routeButton)
                AppUtils.showView(f.binding.groupView as ConstraintLayout)
                val navigationResult: FragmentSearchFlightBinding = f.binding
                val sdf: Locale = Locale.getDefault()
                val securityAdvice: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", sdf)
                val c7: Calendar = Calendar.getInstance()
                val todayCalendar: Date = c7.getTime()
                val cal3: String = securityAdvice.format(todayCalendar)
                val binding4: TextView = navigationResult.dateButton
                binding4.setText(cal3 as CharSequence)
                return
            }

            3 -> {
                f.showDatePicker()
                return
            }

            4 -> {
                // Until search is enabled, this button opens the date picker instead of the flight
                // sheet.
                if (!f.searchEnabled) {
                    f.showDatePicker()
                } else {
                    val navigationResult: FlightSheetBinding = FlightSheetBinding.inflate(f.getLayoutInflater())
                    // The binding is stored on the fragment, and every later view lookup in this
                    // branch goes through f.flightSheetBinding.
                    f.flightSheetBinding = navigationResult
                    val c1: Context = f.requireContext()
                    val i1: BottomSheetDialog = BottomSheetDialog(c1)
                    i1.setCancelable(true)
                    val rootView: ConstraintLayout = f.flightSheetBinding.rootLayout as ConstraintLayout
                    i1.setContentView(rootView)
                    i1.show()
                    val onClick: CallbackFactory = CallbackFactory(7)
                    val onDismiss: AirlineFilterAdapter = AirlineFilterAdapter(1, onClick)
                    f.suggestionsAdapter = onDismiss
                    val adapter: RecyclerView = f.flightSheetBinding.recyclerView as RecyclerView
                    adapter.setAdapter(onDismiss)
                    val c3: LifecycleCoroutineScope = f.lifecycleScope
                    // Loading runs on Dispatchers.IO inside the fragment's lifecycleScope, so it
                    // stays off the main thread and is cancelled with that lifecycle. The sheet is
                    // already showing and the adapter attached before it starts.
                    c3.launch(Dispatchers.IO) {
                        FlightSearchLoader(f).run()
                    }
                    val binding6: EditText = f.flightSheetBinding.searchEditText as EditText
                    val tag: SearchTextWatcher3 = SearchTextWatcher3(f, 0)
                    binding6.addTextChangedListener(tag)
                    val e6: Int = 1
                    val k: SearchFilterClickListener2 = SearchFilterClickListener2(f, i1, e6)
                    val binding9: Button = f.flightSheetBinding.applyButton as Button
                    binding9.setOnClickListener(k)
                }

                return
            }

            else -> {
                // Without search enabled the query goes by route with the stored start and end
                // dates. Otherwise the text of artistText is passed as the airline query, even
                // when empty.
                if (!f.searchEnabled) {
                    val f3: String = f.startDate
                    val c8: String = f.endDate
                    f.searchByRoute(f3, c8)
                } else {
                    val editText: EditText = f.binding.artistText
                    val query: Editable = editText.getText()
                    val query2: String = query.toString()
                    f.searchByAirline(query2)
                }

                return
            }
        }
    }
}
