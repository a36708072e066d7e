/*
 * Runs the search tab. onCreateView inflates FragmentSearchBinding, and onViewCreated wires
 * fifteen controls to SearchClickListener kinds and loads the history list on the IO dispatcher.
 * Helper classes that receive this fragment read and write its fields. The state shared with them
 * includes the selected status chip, the calendar month and year, and the lateinit binding and
 * adapters, which must be set before any helper touches them.
 */
package com.gardarel.flightdetector.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.callbacks.ActionLambda
import app.db.cache.AirlineItem
import app.flight.coroutines.ActivityStoreSupplier
import app.flight.coroutines.DefaultValueProvider
import app.flight.coroutines.FragmentCallback
import app.flight.coroutines.HiltSearchFragmentBase
import app.flight.coroutines.ObserverFunctionAdapter
import app.flight.coroutines.SearchClickListener
import app.flight.coroutines.SearchEditorActionListener
import app.flight.coroutines.SearchFragmentAction
import app.flight.coroutines.SearchFragmentHandler
import app.flight.coroutines.SearchQueryTask
import app.flight.coroutines.SearchResultsLoader
import app.flight.coroutines.SearchResultsLoader2
import app.flight.coroutines.SearchSubmitClickListener
import app.flight.coroutines.SearchTextWatcher
import app.flight.coroutines.SearchTextWatcher2
import app.flightmap.AppConfig
import app.flightmap.setViewVisible
import app.flights.bindings.CityBinding
import app.flights.ui.AirlineFilterAdapter
import app.flights.ui.CalendarDayAdapter
import app.flights.ui.MultiTypeAdapter
import app.flights.ui.RouteAdapter
import app.flights.vm.BackStackViewModel
import app.flights.vm.FlightViewModel
import app.nativead.AdType
import app.nativead.NativeAdManager
import app.providers.CallbackFactory
import app.ui.binding.ConstraintRowBinding
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.databinding.FragmentSearchBinding
import com.gardarel.flightdetector.models.DayInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.ResultsCallback

/**
 * Search home (the main screen's search tab): search box with recent searches, status chips,
 * search by flight number / route / airline / date sheets, AR and scan-ticket promos, native ad.
 */
class SearchFragment : HiltSearchFragmentBase() {

    /**
     * JvmName renames the getter to searchViewModelValue, so it cannot clash on the JVM with
     * getSearchViewModel() below. The store and factory come from ActivityStoreSupplier kinds 0
     * and 2 on first access.
     */
    @get:JvmName("searchViewModelValue")
    val searchViewModel: FlightViewModel by createViewModelLazy(
        FlightViewModel::class,
        { ActivityStoreSupplier(this, 0)() as ViewModelStore },
        { ActivityStoreSupplier(this, 2)() as ViewModelProvider.Factory },
    )
    /**
     * Exposed as the Lazy itself, so the view model is created on the first .value read, from
     * ActivityStoreSupplier kinds 3 and 5.
     */
    val resultsViewModel: Lazy<BackStackViewModel> = createViewModelLazy(
        BackStackViewModel::class,
        { ActivityStoreSupplier(this, 3)() as ViewModelStore },
        { ActivityStoreSupplier(this, 5)() as ViewModelProvider.Factory },
    )

    lateinit var binding: FragmentSearchBinding

    fun getSearchViewModel(): FlightViewModel = searchViewModel

    companion object {
        @JvmStatic
        fun getSearchViewModel(fragment: SearchFragment): FlightViewModel = fragment.searchViewModel
    }
    lateinit var historyAdapter: MultiTypeAdapter
    lateinit var filterAirlineAdapter: AirlineFilterAdapter
    /**
     * Delegates to filterAirlineAdapter, so reads and writes go straight through, and a read
     * before that adapter is set throws.
     */
    var unusedConfig: AirlineFilterAdapter by this::filterAirlineAdapter
    lateinit var flightSheetBinding: ConstraintRowBinding
    lateinit var dateAdapter: CalendarDayAdapter
    /**
     * The value is made once by DefaultValueProvider(10) on first access and shared afterwards.
     */
    val lazyAdList = lazy(DefaultValueProvider(10))
    @JvmField val lazyCallback = lazy(DefaultValueProvider(11))
    val flightsList = ArrayList<Any>()
    /**
     * Compared by reference in updateChipColors. A null value leaves all four chips grey.
     */
    var selectedChip: View? = null

    /** -1 by flight number, 0 by airline, 1 by route, 2 by date. */
    var unusedIndex = -1
    var unusedStartTime = 0L
    var unusedEndTime = 0L
    /**
     * Calendar.MONTH is zero-based, so January is 0. The value is read once, when the fragment
     * object is built.
     */
    @JvmField var currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    @JvmField var currentYear = Calendar.getInstance().get(Calendar.YEAR)
    @JvmField var dayOffset = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("search_fragment")
        historyAdapter = MultiTypeAdapter(SearchFragmentHandler(this, 0))
        binding.historyList.adapter = historyAdapter
        selectedChip = binding.allflights
        updateChipColors()

        // Each control gets its own SearchClickListener with a distinct kind, 0 through 14.
        binding.byNumberButton.setOnClickListener(SearchClickListener(this, 0))
        binding.byAirlineButton.setOnClickListener(SearchClickListener(this, 1))
        binding.byRouteButton.setOnClickListener(SearchClickListener(this, 2))
        binding.allflights.setOnClickListener(SearchClickListener(this, 3))
        binding.inAir.setOnClickListener(SearchClickListener(this, 4))
        binding.ON_GROUND.setOnClickListener(SearchClickListener(this, 5))
        binding.despawn.setOnClickListener(SearchClickListener(this, 6))
        binding.byDateButton.setOnClickListener(SearchClickListener(this, 7))
        binding.clearHistoryButton.setOnClickListener(SearchClickListener(this, 8))
        binding.searchButton.setOnClickListener(SearchClickListener(this, 9))
        binding.chatBotButton.setOnClickListener(SearchClickListener(this, 10))
        binding.closeButton.setOnClickListener(SearchClickListener(this, 11))
        binding.premiumCard.setOnClickListener(SearchClickListener(this, 12))
        binding.arButton.setOnClickListener(SearchClickListener(this, 13))
        binding.scanTicketButton.setOnClickListener(SearchClickListener(this, 14))
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, 0))

        // Runs on the IO dispatcher in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. SearchFragmentAction kind 0 starts without waiting for it.
        lifecycleScope.launch(Dispatchers.IO) { SearchResultsLoader(this@SearchFragment)() }
        SearchFragmentAction(this, 0)()
    }

    /** After the interstitial: open the search option sheet of the given kind (SearchFragmentHandler). */
    fun interstitialCallback(kind: Int) {
        SearchFragmentHandler(this, kind).invoke(true)
    }

    /** After the interstitial: open the results for the query (FragmentCallback kind 0). */
    fun interstitialCallback(query: String, type: Int, activity: Activity) {
        FragmentCallback(this, activity, query, type).invoke(true)
    }

    /** Stores the query in the search history unless it is there already. */
    suspend fun searchFlights(query: String) {
        SearchQueryTask(this, query).run()
        // Runs only after the insert has finished, so the reloaded history includes the new query.
        SearchResultsLoader(this)()
    }

    fun updateChipColors() {
        val context = context ?: return
        for (chip in listOf(binding.allflights, binding.inAir, binding.ON_GROUND, binding.despawn)) {
            // Example: with selectedChip set to inAir, inAir turns blue with white text, and the
            // other three chips turn gray_3 with black text.
            val selected = chip == selectedChip
            chip.backgroundTintList = ContextCompat.getColorStateList(context, if (selected) R.color.blue else R.color.gray_3)
            chip.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.black))
        }
    }

    fun showNativeAd(ad: NativeAd) {
        // Without an activity, or for a premium user, nothing changes and the ad container keeps
        // its current visibility.
        val activity = activity ?: return
        if (AppConfig.isPremiumUser) return
        binding.adContainer.setViewVisible(true)
        binding.adLoadingLayout.setViewVisible(false)
        binding.adFrame.setViewVisible(true)
        NativeAdManager.showNativeAd(ad, activity, binding.adContainer, binding.adFrame, AdType.NATIVE_7B)
    }

    /** Route sheet: pick the departure airport, then the arrival airport. */
    fun showSearchSheet() {
        val sheetBinding = CityBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        // Opens fully expanded. peekHeight copies the fragment view's height only when that view
        // exists, because requireView would throw otherwise.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        if (view != null) {
            dialog.behavior.peekHeight = requireView().height
        }
        dialog.setCancelable(true)
        dialog.setContentView(sheetBinding.root)
        dialog.show()

        val airportsAdapter = RouteAdapter(CallbackFactory(5))
        sheetBinding.recyclerView.adapter = airportsAdapter
        // One callback serves both the initial IO load and the text watcher, so both fill the same
        // adapter. The cast assumes they deliver AirlineItem lists.
        @Suppress("UNCHECKED_CAST")
        val callback = ResultsCallback { airportsAdapter.setItems(it as List<AirlineItem>) }
        lifecycleScope.launch(Dispatchers.IO) { SearchResultsLoader2(this@SearchFragment, callback).load() }
        sheetBinding.searchInput.addTextChangedListener(SearchTextWatcher2(this, callback))

        // step starts at 1. Observing with viewLifecycleOwner drops the observer when the
        // fragment's view is destroyed.
        val step = MutableLiveData(1)
        step.observe(viewLifecycleOwner, ObserverFunctionAdapter(3, ActionLambda(3, sheetBinding, this)))
        // The start and end codes begin empty inside ObjectRefs, so the button and keyboard
        // listeners below share one step, one adapter and one pair of values.
        val startRef = Ref.ObjectRef<String>().apply { element = "" }
        val endRef = Ref.ObjectRef<String>().apply { element = "" }
        sheetBinding.actionButton.setOnClickListener(
            SearchSubmitClickListener(step, airportsAdapter, startRef, this, dialog, sheetBinding, endRef)
        )
        sheetBinding.searchInput.setOnEditorActionListener(
            SearchEditorActionListener(step, airportsAdapter, startRef, this, dialog, sheetBinding, endRef)
        )
    }

    /**
     * Fills dateAdapter with a 6x7 grid: previous-month tail, this month from firstDay, next-month
     * head. Moves the calendar to day 1 of its month.
     */
    fun renderCalendar(calendar: Calendar, monthTextView: TextView, firstDay: Int) {
        monthTextView.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(calendar.time)
        // Day 1 must be set before DAY_OF_WEEK is read, because the leading count depends on the
        // weekday of the 1st. It must also be set before cloning, so adding a month cannot clamp a
        // late day.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Monday-first offset, with Calendar.SUNDAY = 1: a month starting on Monday (2) gives (2 +
        // 5) % 7 = 0 leading cells, and one starting on Sunday gives 6.
        val leading = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // The clones keep the caller's calendar on this month. In January, previous reports
        // December of the year before.
        val previous = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, -1) }
        val daysInPrevious = previous.getActualMaximum(Calendar.DAY_OF_MONTH)
        val next = (calendar.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        val days = ArrayList<DayInfo>()
        // With leading 2 and a 30-day previous month, this adds days 29 and 30.
        for (day in daysInPrevious - leading + 1..daysInPrevious) {
            days.add(DayInfo(day, previous.get(Calendar.MONTH), previous.get(Calendar.YEAR), false))
        }
        // Only these cells are marked true. With firstDay 1, they run from 1 to daysInMonth.
        for (day in firstDay until firstDay + daysInMonth) {
            days.add(DayInfo(day, month, year, true))
        }
        // Pads the grid to 42 cells. leading is at most 6 and a month has at most 31 days, so at
        // least 5 cells follow; for example, 42 - 2 - 31 = 9.
        for (day in 1..42 - leading - daysInMonth) {
            days.add(DayInfo(day, next.get(Calendar.MONTH), next.get(Calendar.YEAR), false))
        }
        // Replaces the days in place and redraws the whole grid, so dateAdapter must already be
        // set.
        dateAdapter.days.clear()
        dateAdapter.days.addAll(days)
        dateAdapter.notifyDataSetChanged()
    }
}
