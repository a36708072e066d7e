/*
 * Shows flight search results and is chosen by the "type" argument: "route", "date" or "airline".
 * onCreateView builds the view binding by hand on the first call, then reuses the cached root.
 * onViewCreated does the setup only when viewReady says the root was just built. That setup fills
 * the header, launches a search job on the IO dispatcher and wires the list adapter and buttons.
 * The date range comes from the companion's selectedDays list, which other screens share;
 * renderCalendar fills a 42-cell month grid. Several properties are aliases that delegate to one
 * backing field, so writing through either name changes both.
 */
package com.gardarel.flightdetector.ui

import callbacks.AdapterCallback

import app.flight.coroutines.HiltSearchFlightFragmentBase
import app.flight.coroutines.ClickListener
import app.flight.coroutines.SearchSheetAction
import app.flight.coroutines.DefaultValueProvider
import app.flight.coroutines.SearchFlightClickListener
import app.flight.coroutines.SearchEditorActionListener2
import app.flight.coroutines.SearchFlightJob
import app.flight.coroutines.FlightSearchTask
import app.flight.coroutines.ItemSortComparator
import app.flight.coroutines.FlightListLoader
import app.flight.coroutines.ObserverFunctionAdapter
import app.flight.coroutines.SearchTextWatcher3
import app.flight.coroutines.SearchErrorJob
import app.flight.coroutines.SearchFailureJob
import com.gardarel.flightdetector.models.upModel.AirportScheduleUpModel
import retrofit2.Response

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.DayInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import app.flights.ui.AdConfig2
import adapters.DateAdapter
import adapters.OptionsAdapter
import adapters.SheetAdapter
import app.flights.ui.AirlineFilterAdapter
import app.flights.ui.RouteAdapter
import app.flightmap.defaultFlags
import app.flightmap.hideView
import app.flightmap.showView
import app.ui.binding.ConstraintRowBinding

import app.flights.vm.FlightViewModel

import databinding.FragSearchFlightBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


import bindings.SearchSheetBinding

class SearchFlightFragment : HiltSearchFlightFragmentBase() {


    /**
     * Cached root view. While it is non-null, onCreateView returns it again instead of inflating a
     * new layout.
     */
    var rootLayout: ConstraintLayout? = null
    lateinit var sheetBinding: SearchSheetBinding


    /**
     * True only right after onCreateView has inflated and bound a new layout. A call that reuses
     * the cached root sets it to false, so onViewCreated does not re-run the search or wire the
     * listeners again.
     */
    var viewReady: Boolean = false

    /**
     * A single list kept in the companion, so every instance of the fragment and any code using
     * selectedDates see the same days; updateDateRange sorts it in place.
     */
    companion object {
        @JvmField
        val selectedDays = ArrayList<DayInfo>()

        /** The same shared list under the name the search home's date sheet uses. */
        val selectedDates get() = selectedDays
    }

    /**
     * Scoped to the hosting activity, so other fragments of that activity get the same view model
     * instance.
     */
    val viewModel: FlightViewModel by activityViewModels()

    /**
     * Filled from the "start" and "end" arguments through toString(), so a missing argument is
     * stored as the text "null" rather than as an empty string.
     */
    var startDate: String = ""
    var endDate: String = ""
    // The route handlers call the two airport codes and the route search by these names.
    var departureCode: String by this::startDate
    var arrivalCode: String by this::endDate
    fun searchRoute(origin: String, destination: String) = searchByRoute(origin, destination)
    lateinit var flightsAdapter: AdConfig2
    lateinit var optionsAdapter: OptionsAdapter
    /**
     * Both names read and write optionsAdapter itself, so assigning through one replaces what the
     * other returns. Reading any of them before the first assignment throws, as with any lateinit
     * field.
     */
    var filterAirlineAdapter: AirlineFilterAdapter by this::optionsAdapter
    var suggestionsAdapter: AirlineFilterAdapter by this::optionsAdapter
    lateinit var flightSheetBinding: ConstraintRowBinding
    /**
     * Each is created on first access. showDatePicker casts sheetItems to an ArrayList and empties
     * it every time the sheet opens.
     */
    val sheetItems = lazy(DefaultValueProvider(27))
    val suggestionsList = lazy(DefaultValueProvider(28))

    /**
     * Defaults span one day: the end is 86,400,000 ms (24 h) after the start. updateDateRange
     * overwrites both once days are selected.
     */
    var startMillis: Long = System.currentTimeMillis()
    var endMillis: Long = System.currentTimeMillis() + 86_400_000L

    lateinit var dateAdapter: DateAdapter
    /**
     * Taken when the fragment is constructed; the month is zero-based as Calendar.MONTH returns it
     * (January is 0).
     */
    @JvmField var currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    lateinit var sheetAdapter: SheetAdapter
    var airportsAdapter: RouteAdapter by this::sheetAdapter
    /**
     * renderCalendar takes a parameter of the same name, which hides this field inside that
     * method.
     */
    @JvmField var tripType = 1
    /**
     * The route and date branches of onViewCreated set this to false; the airline branch leaves it
     * true.
     */
    var searchEnabled: Boolean = true

    /**
     * Runs on the main thread: it hides the empty-state layout and the result list, then shows and
     * starts the shimmer placeholder. Only after that does it hand the fragment and both codes to
     * a FlightSearchTask on the IO dispatcher. The job holds the fragment reference so it can call
     * back into it. The search is tied to lifecycleScope and is cancelled when the fragment is
     * destroyed.
     */
    fun searchByRoute(origin: String, destination: String) {
        defaultFlags.hideView(binding.emptyLayout)
        defaultFlags.hideView(binding.flightsRecyclerView)
        defaultFlags.showView(binding.shimmerLoading)
        binding.shimmerLoading.startShimmer()
        lifecycleScope.launch(
            Dispatchers.IO,
            block = FlightSearchTask(
                this@SearchFlightFragment,
                origin,
                destination,
                null
            )
        )
    }

    /**
     * Same steps as searchByRoute, but for an airline name handled by SearchFlightJob. Here the
     * shimmer view is only made visible; startShimmer is not called.
     */
    fun searchByAirline(name: String) {
        defaultFlags.hideView(binding.flightsRecyclerView)
        defaultFlags.hideView(binding.emptyLayout)
        defaultFlags.showView(binding.shimmerLoading)
        lifecycleScope.launch(
            Dispatchers.IO,
            block = SearchFlightJob(
                this@SearchFlightFragment,
                name,
                null
            )
        )
    }

    lateinit var binding: FragSearchFlightBinding

    /** Result and failure steps of the airline search (searchFlightJob), on the main thread. */
    suspend fun searchResultJob(response: Response<AirportScheduleUpModel>) = app.flight.coroutines.searchResultJob(this, response)
    /**
     * Both build their job object and call run() directly, so they execute on whichever thread
     * calls them.
     */
    fun searchFailureJob() = SearchFailureJob(this).run()
    fun searchErrorJob() = SearchErrorJob(this).run()


    /**
     * Turns the shared selectedDays into startMillis, endMillis and the date button text. An empty
     * list returns at once and leaves all three as they were. The Calendar instances keep the
     * current time of day, so the millis are not midnight values. Example: days 12, 3 and 20 of
     * one month are sorted to 3, 12, 20, so startMillis is day 3 and endMillis is day 20. The
     * button shows only the start, as "03-", the month and the year.
     */
    fun updateDateRange() {
            val selectedDays = selectedDays

            if (selectedDays.isEmpty()) {

                return
            }

            if (selectedDays.size == 1) {

                // With a single day, an end of 0 marks that no range end exists.
                endMillis = 0L
                val cal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, selectedDays.first().year)
                    set(Calendar.MONTH, selectedDays.first().month)
                    set(Calendar.DAY_OF_MONTH, selectedDays.first().dayNumber)
                    startMillis = timeInMillis
                }
                // DayInfo months are zero-based, like Calendar.MONTH, and the pattern prints them
                // one-based: day 7 with month index 2 shows as "07-03-" and the year.
                val formatter =
                    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(cal.time)
                binding.dateButton.setText(formatter)

            } else if (selectedDays.size > 1) {

                // This sorts the shared list in place (earliest day first). The start and button
                // text come from the first element and the end from the last.
                selectedDays.sortWith(ItemSortComparator(0))
                val calStart = Calendar.getInstance().apply {
                    set(Calendar.YEAR, selectedDays.first().year)
                    set(Calendar.MONTH, selectedDays.first().month)
                    set(Calendar.DAY_OF_MONTH, selectedDays.first().dayNumber)
                    startMillis = timeInMillis
                }
                val calEnd = Calendar.getInstance().apply {
                    set(Calendar.YEAR, selectedDays.last().year)
                    set(Calendar.MONTH, selectedDays.last().month)
                    set(Calendar.DAY_OF_MONTH, selectedDays.last().dayNumber)
                    endMillis = timeInMillis
                }
                val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calStart.time)
                binding.dateButton.setText(formatter)

            }


    }


    /**
     * Builds a new bottom sheet on every call and replaces sheetBinding with it. The sheet opens
     * fully expanded. The list data is then cleared and a new SheetAdapter is attached before
     * FlightListLoader starts on the IO dispatcher. The text watcher, the keyboard action and the
     * search button all receive the same tripSelector, and its observer is registered with the
     * fragment's view lifecycle.
     */
    fun showDatePicker() {

        sheetBinding = SearchSheetBinding.inflate(layoutInflater)

        val dialog =  BottomSheetDialog(requireContext())
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // Inside this apply block, view is the fragment's view; the check keeps requireView()
            // from throwing when no view exists.
            if (view != null) {
                peekHeight = requireView().height
            }
        }

        dialog.setCancelable(true)

        dialog.setContentView(sheetBinding.rootView)

        dialog.show()


        (sheetItems.value as ArrayList<*>).clear()

        // A fresh adapter per opening, so nothing from an earlier sheet stays attached to the new
        // RecyclerView.
        sheetAdapter = SheetAdapter(AdapterCallback(8))
        (sheetBinding.resultsRecyclerView as RecyclerView).adapter = sheetAdapter

        lifecycleScope.launch(
            Dispatchers.IO,
            block = FlightListLoader(
                this@SearchFlightFragment,
                null
            )
        )

        // Starts at 1. The editor-action listener, the click listener and the observer below all
        // share this one LiveData instance.
        val tripSelector = MutableLiveData(1)

        (sheetBinding.searchInput as EditText).addTextChangedListener(SearchTextWatcher3(this, 1))

        (sheetBinding.searchInput as EditText).setOnEditorActionListener(
            SearchEditorActionListener2(
                tripSelector,
                this,
                dialog
            )
        )

        sheetBinding.searchButton.setOnClickListener(ClickListener(tripSelector, this, dialog))

        tripSelector.observe(viewLifecycleOwner, ObserverFunctionAdapter(2, SearchSheetAction(this, 0)))


    }


    /**
     * Builds 42 cells (6 rows of 7) in week rows that start on Monday. Calendar.DAY_OF_WEEK runs
     * from Sunday = 1 to Saturday = 7, so (firstDayOfWeek + 5) % 7 gives 0 leading cells for
     * Monday and 6 for Sunday. Example: a 30-day month starting on a Wednesday (4) gets 2 leading
     * cells, which are days 30 and 31 of a 31-day previous month. It then gets 30 current cells
     * and 42 - 2 - 30 = 10 trailing ones. The passed calendar is changed, since its day is set to
     * 1.
     */
    fun renderCalendar(calendar: Calendar, monthTextView: TextView, tripType: Int) {

        val monthName = SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.time)
        val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(calendar.time)


        monthTextView.setText(monthName + " " + year)

        val m_Days = ArrayList<DayInfo>()

        // Set calendar to first day of month
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        // Get number of days in the current month
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Day of the week of the first day of the month
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val daysInCalendar: Int
        val totalRows = 6
        //grey digits count for the last dates of the previous month
        val prevMonthEndNumbers = (firstDayOfWeek + 5) % 7

        // Calculate the number of days to show in the next month
        daysInCalendar = totalRows * 7
        // This is never negative: at most 6 leading cells plus 31 days leaves at least 5 trailing
        // cells.
        val nextMonthStartingDays = daysInCalendar - prevMonthEndNumbers - daysInMonth

        // add the digits from the month before, which will appear grey when populating the adapter
        // because at the moment they are marked as SELECTED = false
        val calendar1 = calendar.clone() as Calendar
        // A clone keeps the caller's calendar on the shown month. Because the day is already 1,
        // stepping back a month cannot overflow into another month.
        calendar1.add(Calendar.MONTH, -1)
        val daysInPreviousMonth = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endingPreviousMonth = daysInPreviousMonth - prevMonthEndNumbers + 1
        for (previousMonth in endingPreviousMonth..daysInPreviousMonth) {
            val b = DayInfo(previousMonth, calendar1.get(Calendar.MONTH), calendar1.get(Calendar.YEAR), false)
            m_Days.add(b)
        }

        // populate the dates of current month, numbered from the given first day
        for (day in tripType until tripType + daysInMonth) {
            val a = DayInfo(day, calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR), true)
            m_Days.add(a)

        }

        // add the first days of the next month, also marked as not selected
        val calendar2 = calendar.clone() as Calendar
        // Its own clone, taken from the calendar that is still on day 1 of the shown month, so
        // adding one month lands on the month that follows.
        calendar2.add(Calendar.MONTH, 1)
        for (day in 1..nextMonthStartingDays) {
            val a = DayInfo(day, calendar2.get(Calendar.MONTH), calendar2.get(Calendar.YEAR), false)
            m_Days.add(a)

        }

        val newItems = m_Days

        // The list is replaced in place, and every cell may change, so the whole adapter is
        // redrawn.
        dateAdapter.items.clear()
        dateAdapter.items.addAll(newItems)
        dateAdapter.notifyDataSetChanged()
    }

    /**
     * Inflates at most once per fragment instance. Because no parent is passed, the root's layout_
     * attributes from the XML are not applied against the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootLayout == null) {
            // Inflate the XML layout

            val rootView = layoutInflater.inflate(R.layout.frag_search_flight, null, false)

            // Every listed child view must exist, otherwise inflation fails with its resource name
            fun requireChild(id: Int): View = rootView.findViewById<View>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

            // Bare requireChild calls whose result is not kept only check that the view exists;
            // the binding receives a subset of the checked views.
            val btnCheckDate = requireChild(R.id.sfDateButton) as Button
            val btnSearchAgain = requireChild(R.id.sfSearchAgainButton) as Button
            val imgFlightIcon = requireChild(R.id.sfBackButton) as ImageView
            requireChild(R.id.sfRouteFromCaption) as TextView
            requireChild(R.id.sfRouteIcon) as ImageView
            requireChild(R.id.sfRouteToCaption) as TextView
            val txResultsDate = requireChild(R.id.sfTitleText) as TextView
            val layoutNoAirline = requireChild(R.id.sfRouteInfoLayout) as ConstraintLayout
            val txNoIcaoAviation = requireChild(R.id.sfSubtitleText) as TextView
            val layoutNoRoutes = requireChild(R.id.sfDateLayout) as ConstraintLayout
            val txNoRouteText = requireChild(R.id.sfOriginLabel) as TextView
            val txNoResult = requireChild(R.id.sfOriginText) as TextView
            requireChild(R.id.sfDateCaption) as TextView
            val flightsRecyclerView = requireChild(R.id.sfFlightsRecycler) as RecyclerView
            val imgBackground = requireChild(R.id.alarmDialogImage) as ImageView
            requireChild(R.id.sfEmptyTitle) as TextView
            requireChild(R.id.sfEmptyImage) as ImageView
            requireChild(R.id.sfEmptyMessage) as TextView
            val layoutError = requireChild(R.id.sfEmptyLayout) as ConstraintLayout
            val btnRepeatErrorBtn = requireChild(R.id.sfRetryButton) as Button
            val imgPalePageErrorLogotype = requireChild(R.id.sfFilterImage) as ImageFilterView
            val tx404Title = requireChild(R.id.sfDestinationLabel) as TextView
            val tx404TitleErrorMessage = requireChild(R.id.sfDestinationText) as TextView
            val shimmerLoading = requireChild(R.id.sfShimmer) as ShimmerFrameLayout
            val txDestination = requireChild(R.id.sfRouteButton) as TextView
            requireChild(R.id.sfPlaneIcon) as ImageView
            requireChild(R.id.sfFooterText) as TextView

           // Arguments are positional and must follow the constructor's order. Two views of the
           // same type in swapped positions would still compile but bind the wrong view.
           binding = FragSearchFlightBinding(rootView as ConstraintLayout,
               btnCheckDate, btnSearchAgain, imgFlightIcon, txResultsDate, layoutNoAirline,
               txNoIcaoAviation, layoutNoRoutes, txNoRouteText, txNoResult, flightsRecyclerView,
               imgBackground, layoutError, btnRepeatErrorBtn, imgPalePageErrorLogotype,
               tx404Title, tx404TitleErrorMessage, shimmerLoading, txDestination)
            rootLayout = binding.rootView
            viewReady = true
            return rootLayout as ViewGroup
        }
        // Reaching here means the cached root is reused, so onViewCreated must skip its setup.
        viewReady = false
        return rootLayout as ViewGroup
    }

    /**
     * Each branch fills the header from the arguments and starts one search. A missing or unknown
     * type sets no header, but the adapter and the click listeners are still wired below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this.viewReady) {
            logScreen("search_flights_fragment")

            val bundle = arguments

            if (bundle != null) {
                // getString returns null for a missing key, and toString() turns that into the
                // text "null"; the checks below compare against that text.
                startDate = bundle.getString("start").toString()
                endDate = bundle.getString("end").toString()

                when (bundle.getString("type")) {

                    "route" -> {
                        searchEnabled = false
                        defaultFlags.showView(binding.routeButton)
                        defaultFlags.showView(binding.routeInfoLayout)

                        binding.headerImage.setImageResource(R.drawable.plains_img)
                        binding.titleText.setText(getString(R.string.routes))
                        binding.subtitleText.setText(getString(R.string.to_route))
                        binding.originLabel.setText(getString(R.string.from_route))

                        binding.destinationLabel.setText(getString(R.string.routes_desc))

                        if(startDate == "null") {
                            binding.originText.setText("")
                        } else {
                            binding.originText.setText(startDate)
                        }
                        if(endDate == "null") {
                            binding.destinationText.setText("")
                        } else {
                            binding.destinationText.setText(endDate)
                        }

                        // The arguments are passed as read, so a missing one reaches the search as
                        // the text "null", unlike the date branch.
                        searchByRoute(bundle.getString("start").toString(), bundle.getString("end").toString())
                    }

                    "date" -> {
                        searchEnabled = false
                        defaultFlags.showView(binding.dateLayout)
                        defaultFlags.showView(binding.routeInfoLayout)

                        binding.headerImage.setImageResource(R.drawable.plains_img)
                        binding.titleText.setText(getString(R.string.routes))
                        binding.subtitleText.setText(getString(R.string.to_route))
                        binding.originLabel.setText(getString(R.string.from_route))

                        binding.destinationLabel.setText((getString(R.string.routes_desc)))

                        if(startDate == "null") {
                            binding.originText.setText("")
                        } else {
                            binding.originText.setText(startDate)
                        }
                        if(endDate == "null") {
                            binding.destinationText.setText("")
                        } else {
                            binding.destinationText.setText(endDate)
                        }

                        binding.titleText.setText(getString(R.string.routes))
                        binding.subtitleText.setText(getString(R.string.to_route))

                        // This reads the shared selectedDays, so the button shows whatever the
                        // date sheet left there; an empty list leaves the button unchanged.
                        updateDateRange()

                        // A missing side is sent as an empty string so the search can run with one
                        // airport: a missing start and an end of "X" give searchByRoute("", "X").
                        if(bundle.getString("start").toString() == "null") {
                            searchByRoute("", bundle.getString("end").toString())
                        } else if(bundle.getString("end").toString() == "null") {
                            searchByRoute(bundle.getString("start").toString(), "")
                        } else {
                            searchByRoute(bundle.getString("start").toString(), bundle.getString("end").toString())
                        }

                    }

                    "airline" -> {
                        // Only the origin pair is used for the airline name; the destination views
                        // are hidden.
                        defaultFlags.showView(binding.routeInfoLayout)

                        binding.titleText.setText(getString(R.string.airlines))
                        binding.subtitleText.setText(getString(R.string.to_route))
                        binding.originLabel.setText(getString(R.string.airlines))
                        binding.originText.setText(bundle.getString("query").toString())

                        defaultFlags.hideView(binding.destinationLabel)
                        defaultFlags.hideView(binding.destinationText)

                        searchByAirline(bundle.getString("query").toString())
                    }

                }
            }


            // Created on the main thread after the branch above has launched its search.
            flightsAdapter = AdConfig2(requireContext(), SearchSheetAction(this, 1))
            (binding.flightsRecyclerView as RecyclerView).adapter = flightsAdapter

            // One listener class serves all six views; the index passed with each view selects its
            // action.
            binding.backButton.setOnClickListener(SearchFlightClickListener(this, 0))

            binding.dateButton.setOnClickListener(SearchFlightClickListener(this, 1))

            binding.routeButton.setOnClickListener(SearchFlightClickListener(this, 2))
            binding.retryButton.setOnClickListener(SearchFlightClickListener(this, 3))

            binding.filterImage.setOnClickListener(SearchFlightClickListener(this, 4))

            binding.searchAgainButton.setOnClickListener(SearchFlightClickListener(this, 5))

        }
    }


}

// The screen calls the visibility helpers through the defaultFlags constant.
private fun Int.hideView(view: View) = view.hideView()
/**
 * The Int receiver is unused; the call only forwards to the View extension imported from
 * app.flightmap.
 */
private fun Int.showView(view: View) = view.showView()
