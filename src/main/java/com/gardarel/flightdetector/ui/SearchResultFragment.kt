/*
 * Shows search results for flights, airlines and airports, and switches between them with four
 * chips. On the first view creation it wires the chip listeners, builds one adapter per result
 * kind and attaches each adapter to two recycler views. It then reads the query and the filter
 * from the arguments. A query starts the shimmer and hands the loading to SearchQueryLoader on an
 * IO coroutine. The three lists and filterType are shared state that the chips, the loader and
 * activeTab read and write. Because the root view is kept across view recreation, this setup runs
 * once per fragment instance.
 */
package com.gardarel.flightdetector.ui

import app.flightmap.hideView
import app.flightmap.showView
import app.flights.ui.AirlineAdapter2
import app.flights.ui.AirportAdapter
import app.flights.ui.FlightsAdapter
import app.flight.coroutines.HiltSearchResultFragmentBase
import app.flight.coroutines.SearchQueryLoader
import app.flight.coroutines.SearchResultClickListener
import app.ui.binding.SearchBinding
import app.flights.vm.FlightViewModel
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.R
import com.google.android.material.chip.Chip
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultFragment : HiltSearchResultFragmentBase() {

    /**
     * Scoped to the activity, so this fragment shares one FlightViewModel instance with the other
     * fragments of that activity.
     */
    val viewModel: FlightViewModel by activityViewModels()

    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    lateinit var binding: SearchBinding
    lateinit var flightsAdapter: FlightsAdapter
    lateinit var airlineAdapter: AirlineAdapter2
    lateinit var airportAdapter: AirportAdapter
    val logTag = "SearchResultFragment"
    /**
     * Set to true in onViewCreated just before the shimmer and the loader start.
     */
    var isLoading = false

    // What SearchQueryLoader/SearchResultUpdater read: the three result lists, and the shown list
    // as 1 flights, 2 airlines, 3 airports, 0 all (filterType: 3 flights, 0 airlines, 2 airports, 1 all).
    fun flightItems() = flightItems
    fun airlineItems() = airlineItems
    fun airportItems() = airportItems
    /**
     * Example: filterType 3 (flights chip) gives 1, while filterType 1 (all chip) falls through to
     * the else branch and gives 0.
     */
    val activeTab: Int
        get() = when (filterType) { 3 -> 1; 0 -> 2; 2 -> 3; else -> 0 }

    /**
     * Empties the three result lists in place, keeping the same list objects that the chip
     * listeners submit to the adapters.
     */
    fun clearResults() {
        flightItems.clear()
        airlineItems.clear()
        airportItems.clear()
    }

    /**
     * Created on first access and kept for the fragment's lifetime; the chip listeners hand these
     * list objects straight to the matching adapter's differ.
     */
    val flightItems: ArrayList<Any> by lazy { ArrayList() }
    val airportItems: ArrayList<Any> by lazy { ArrayList() }
    val airlineItems: ArrayList<Any> by lazy { ArrayList() }

    /**
     * Held across view recreation so that onCreateView can return the same hierarchy; when it is
     * non-null, binding is already set up.
     */
    private var rootLayout: ConstraintLayout? = null
    /**
     * True only for the onCreateView call that inflated the layout, and onViewCreated does its
     * one-time setup only then.
     */
    private var isFreshView = false
    private var hasQuery = false
    /**
     * The chip that updateChipColors draws as selected; each chip in the group is compared against
     * it by identity.
     */
    private var selectedChip: Chip? = null
    /**
     * Written by each chip listener and by the filterType argument, and read through activeTab.
     */
    var filterType = 0

    private var showFlights = true
    private var showAirlines = true
    private var showAirports = true

    private val searchErrorKey = "searchError"


    /**
     * Recolours every chip in chipGroup from selectedChip: the selected chip gets the
     * status_estimated background and chip_icon_tint text, and the others get the unselected
     * colours. Every child of chipGroup must be a Chip, because the cast throws otherwise.
     */
    fun updateChipColors() {
        val chipCount = binding.chipGroup.childCount
        for (i in 0 until chipCount) {
            val chip = binding.chipGroup.getChildAt(i) as Chip
            if (chip == selectedChip) {
                chip.setChipBackgroundColorResource(R.color.status_estimated)
                chip.setTextColor(ContextCompat.getColor(binding.root.context, R.color.chip_icon_tint))
            } else {
                binding.allChip.isChecked = false
                chip.setChipBackgroundColorResource(R.color.cs_chip_unselected)
                chip.setTextColor(ContextCompat.getColor(binding.root.context, R.color.chip_text_color))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated once and the same view is handed back when the view is recreated
        if (rootLayout == null) {
            binding = SearchBinding.inflate(layoutInflater)
            rootLayout = binding.root
            isFreshView = true
            return rootLayout as ViewGroup
        }
        // On recreation the cached view is returned without reinflating, so the listeners,
        // adapters and recycler contents from the first pass stay in place.
        isFreshView = false
        return rootLayout as ViewGroup
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFreshView) {
            // Creates the shared view model together with the view
            viewModel
            with(binding) {
                closeButton.setOnClickListener { findNavController().navigateUp() }
                searchButton.setOnClickListener { findNavController().navigateUp() }

                // Shows only nestedScroll and hides all six recyclers; no list is resubmitted for
                // this chip.
                allChip.setOnClickListener {
                    filterType = 1
                    selectedChip = binding.allChip
                    binding.flightsRecyclerB.hideView()
                    binding.airlineRecyclerA.hideView()
                    binding.airlineRecyclerB.hideView()
                    binding.flightsRecycler.hideView()
                    binding.airportRecycler.hideView()
                    binding.airportRecyclerB.hideView()
                    binding.nestedScroll.showView()
                    updateChipColors()
                }

                // Submits the current airportItems to the shared airport adapter and leaves only
                // the two airport recyclers visible.
                airportsChip.setOnClickListener {
                    filterType = 2
                    selectedChip = binding.airportsChip
                    airportAdapter.differ.submitList(airportItems)
                    binding.nestedScroll.visibility = View.GONE
                    binding.airlineRecyclerA.visibility = View.GONE
                    binding.airlineRecyclerB.visibility = View.GONE
                    binding.flightsRecycler.visibility = View.GONE
                    binding.flightsRecyclerB.visibility = View.GONE
                    binding.airportRecyclerB.visibility = View.VISIBLE
                    binding.airportRecycler.visibility = View.VISIBLE
                    updateChipColors()
                }

                flightsChip.setOnClickListener {
                    filterType = 3
                    selectedChip = binding.flightsChip
                    flightsAdapter.differ.submitList(flightItems)
                    binding.nestedScroll.hideView()
                    binding.airlineRecyclerB.hideView()
                    binding.airportRecyclerB.hideView()
                    flightsRecycler.visibility = View.VISIBLE
                    updateChipColors()
                }

                // Of the two airline recyclers, only airlineRecyclerB is shown for this chip.
                airlinesChip.setOnClickListener {
                    filterType = 0
                    selectedChip = binding.airlinesChip
                    airlineAdapter.differ.submitList(airlineItems)
                    binding.nestedScroll.hideView()
                    binding.airlineRecyclerA.hideView()
                    binding.airlineRecyclerB.showView()
                    binding.flightsRecycler.hideView()
                    binding.flightsRecyclerB.hideView()
                    binding.airportRecyclerB.hideView()
                    binding.airportRecycler.hideView()
                    updateChipColors()
                }

                backImage.setOnClickListener { findNavController().navigateUp() }
                // When the user comes back from filter or sort, onCreateView returns the cached
                // root and the setup in this block is skipped.
                filterView.setOnClickListener { findNavController().navigate(R.id.filterFragment) }
                sortView.setOnClickListener { findNavController().navigate(R.id.sortFragment) }
            }
            // Default highlight when there are no arguments; the arguments block below may replace
            // it.
            selectedChip = binding.allChip
            // Each adapter gets its own SearchResultClickListener, built with 0 here, 1 for
            // airlines and 2 for airports.
            flightsAdapter = FlightsAdapter(requireContext(), SearchResultClickListener(this@SearchResultFragment, 0))
            // One adapter backs both flight recyclers, so a submitted list appears in whichever of
            // the two is visible.
            binding.flightsRecycler.adapter = flightsAdapter
            binding.flightsRecyclerB.adapter = flightsAdapter

            airlineAdapter = AirlineAdapter2(requireContext(), SearchResultClickListener(this@SearchResultFragment, 1))
            binding.airlineRecyclerA.adapter = airlineAdapter
            binding.airlineRecyclerB.adapter = airlineAdapter

            airportAdapter = AirportAdapter(requireContext(), SearchResultClickListener(this@SearchResultFragment, 2))
            binding.airportRecycler.adapter = airportAdapter
            binding.airportRecyclerB.adapter = airportAdapter


            with(binding) {
                logScreen("search_result_fragment")
                logEvent("search_result_screen_created")

                arguments?.let { args ->
                    val query = args.getString("query")
                    // Without a query no load starts, and the lists stay empty.
                    if (query != null) {
                        hasQuery = true
                        flightItems.clear()
                        airlineItems.clear()
                        airportItems.clear()
                        binding.flightsRecycler.hideView()
                        binding.airlineRecyclerA.hideView()
                        binding.airportRecycler.hideView()
                        binding.nestedScroll.hideView()
                        // SearchQueryLoader runs advance_search and fills the lists and adapters.
                        isLoading = true
                        binding.loadingView.startShimmer()
                        // The loader runs on Dispatchers.IO, and the coroutine is cancelled with
                        // lifecycleScope when the fragment's lifecycle is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            SearchQueryLoader(this@SearchResultFragment, query).load()
                        }
                        // Example: a query of LHR shows the search_results_for string, a space,
                        // then LHR.
                        searchText.text = "${getString(R.string.search_results_for)} $query"
                        searchText.isSelected = true
                    }
                    // Read even when there is no query; a missing key gives 0, which selects the
                    // airlines chip.
                    filterType = args.getInt("filterType", 0)
                    // Only selectedChip changes here. The recycler visibility that a chip tap
                    // would set is not applied, so the views keep the state left by the hide calls
                    // above or by the layout.
                    when (filterType) {
                        1 -> selectedChip = allChip
                        2 -> selectedChip = airportsChip
                        3 -> selectedChip = flightsChip
                        0 -> selectedChip = airlinesChip
                    }
                }
                // Draws the chip chosen from the arguments, or allChip if there were none.
                updateChipColors()

            }
        }

    }


}
