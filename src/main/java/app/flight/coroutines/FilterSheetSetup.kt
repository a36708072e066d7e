/*
 * Builds the map screen's filter bottom sheet: after a 700 ms pause it inflates a layout, looks up
 * each required child view by ID, and stores them in a new FilterSheetBinding on mapFragment. It
 * then creates a cancelable BottomSheetDialog that holds that layout, attaches the fragment's
 * airline and airport adapters, and starts their loaders on the IO dispatcher without waiting for
 * them. After a further 500 ms pause it attaches the category spinner, slider, switches, search
 * field and buttons to listener objects that receive mapFragment. Finally it observes
 * filterLiveData for the view's lifetime. Every later step reads the views back through
 * mapFragment.filterSheetBinding, so the binding must be assigned before any of them.
 */
package app.flight.coroutines

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.flightmap.isRtlLayout
import app.flights.ui.CategoryAdapter
import app.ui.binding.FilterSheetBinding
import com.gardarel.flightdetector.ui.MapFragment
import hearsilent.discreteslider.DiscreteSlider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Builds the map filter bottom sheet and wires up its controls.
class FilterSheetSetup(
    private val mapFragment: MapFragment,
    private val activity: FragmentActivity,
) {
    /**
     * The two delays are suspension points. If the coroutine is cancelled during the second delay,
     * the binding and dialog are already stored on mapFragment, but no listeners, category adapter
     * or observer have been attached.
     */
    suspend fun run() {
        // delay suspends without blocking the thread. It throws CancellationException if the
        // calling scope is cancelled, and in that case nothing is inflated or stored.
        delay(700L)
        // Passing a null root with attachToRoot false returns the layout's root view with no
        // parent. It only becomes part of the screen later, as the dialog's content view.
        val inflated = mapFragment.layoutInflater.inflate(2131558731, null, false)
        // Every lookup reuses this one id variable. When a lookup yields null, the error message
        // therefore reports the resource name of that particular ID.
        var id: Int
        // Required views are looked up in order; the first missing one fails with its resource name.
        val airlineSwitch = inflated.run {
            id = 2131361965
            T8.l.g<SwitchCompat>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // Views whose result is discarded still go through the same null check, so removing any of
        // them from the layout makes setup throw.
        inflated.run {
            id = 2131361966
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val airlineSection = inflated.run {
            id = 2131361991
            T8.l.g<ConstraintLayout>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val airportList = inflated.run {
            id = 2131361992
            T8.l.g<RecyclerView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val toggleView = inflated.run {
            id = 2131362278
            T8.l.g<View>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131362342
            T8.l.g<EditText>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131362343
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val airportSwitch = inflated.run {
            id = 2131362364
            T8.l.g<SwitchCompat>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131362365
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131362434
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val airlineList = inflated.run {
            id = 2131362436
            T8.l.g<RecyclerView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val categorySpinner = inflated.run {
            id = 2131362438
            T8.l.g<Spinner>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131362486
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val categoryLabel = inflated.run {
            id = 2131362488
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val altitudeSwitch = inflated.run {
            id = 2131362515
            T8.l.g<SwitchCompat>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131362516
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val resetFilterText = inflated.run {
            id = 2131362996
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363038
            T8.l.g<EditText>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363039
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363127
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val valueSlider = inflated.run {
            id = 2131363128
            T8.l.g<DiscreteSlider>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363129
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val sliderContainer = inflated.run {
            id = 2131363130
            T8.l.g<ConstraintLayout>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363147
            T8.l.g<ImageFilterView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val optionIcon = inflated.run {
            id = 2131363168
            T8.l.g<ImageFilterView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363170
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363172
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val searchContainer = inflated.run {
            id = 2131363173
            T8.l.g<ConstraintLayout>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val searchLabel = inflated.run {
            id = 2131363228
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val searchInput = inflated.run {
            id = 2131363229
            T8.l.g<EditText>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val searchHint = inflated.run {
            id = 2131363234
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val optionsContainer = inflated.run {
            id = 2131363339
            T8.l.g<ConstraintLayout>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363427
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val titleText = inflated.run {
            id = 2131363429
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363563
            T8.l.g<ImageFilterView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363564
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363565
            T8.l.g<EditText>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        inflated.run {
            id = 2131363566
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val footerContainer = inflated.run {
            id = 2131363567
            T8.l.g<ConstraintLayout>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        val applyFilterText = inflated.run {
            id = 2131363662
            T8.l.g<TextView>(id, inflated) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }
        // The constructor arguments are positional: the root plus 21 views in exactly this order,
        // so inserting or reordering one binds views to the wrong properties. The cast throws
        // ClassCastException if the layout root is not a ScrollView.
        mapFragment.filterSheetBinding = FilterSheetBinding(
            inflated as ScrollView,
            airlineSwitch,
            airlineSection,
            airportList,
            toggleView,
            airportSwitch,
            airlineList,
            categorySpinner,
            categoryLabel,
            altitudeSwitch,
            resetFilterText,
            valueSlider,
            sliderContainer,
            optionIcon,
            searchContainer,
            searchLabel,
            searchInput,
            searchHint,
            optionsContainer,
            titleText,
            footerContainer,
            applyFilterText,
        )
        // Each run creates a new dialog and replaces whatever mapFragment.filterSheetDialog held
        // before. setCancelable(true) lets the user dismiss it, for example with the back button.
        mapFragment.filterSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(mapFragment.requireContext())
        mapFragment.filterSheetDialog.setCancelable(true)
        val dialog = mapFragment.filterSheetDialog
        val layoutView = mapFragment.filterSheetBinding.root
        dialog.setContentView(layoutView)
        val recyclerView = mapFragment.filterSheetBinding.airlineList
        // Each adapter is attached before its loader starts. launch returns at once, so both
        // loaders run on the IO dispatcher alongside the rest of this method, and lifecycleScope
        // cancels them when the fragment's lifecycle is destroyed.
        recyclerView.setAdapter(mapFragment.airlineAdapter)
        mapFragment.lifecycleScope.launch(Dispatchers.IO) { LoadAirlineFilterList(mapFragment).run() }
        val recyclerView2 = mapFragment.filterSheetBinding.airportList
        recyclerView2.setAdapter(mapFragment.airportAdapter)
        mapFragment.lifecycleScope.launch(Dispatchers.IO) { LoadAirportFilterList(mapFragment).run() }
        // Only the back arrow in mapFragment.binding, not a view of this sheet, is turned 180
        // degrees when isRtlLayout returns true. Nothing here resets that rotation otherwise.
        if (isRtlLayout(activity)) {
            val view = mapFragment.binding.backArrow
            view.setRotation(180.0f)
        }
        // Everything below runs only after this second pause. That is at least 1200 ms (700 + 500)
        // after run was called, plus the inflation time.
        delay(500L)
        val recyclerView3 = mapFragment.filterSheetBinding.airlineList
        // The touch listener is added to the airline list only; the airport list gets none.
        recyclerView3.addOnItemTouchListener(FilterListTouchListener())
        // Spinner positions follow this array: 0 Airline, 1 Airport/Route, 2 Altitude (ft), 3
        // Speed (kts). The adapter is also kept on mapFragment as categoryAdapter.
        val categoryAdapter = CategoryAdapter(
            mapFragment,
            T7.l.D(arrayOf("Airline", "Airport/Route", "Altitude (ft)", "Speed (kts)")),
        )
        mapFragment.categoryAdapter = categoryAdapter
        val reportSpinner = mapFragment.filterSheetBinding.categorySpinner
        reportSpinner.setAdapter(categoryAdapter)
        val reportSpinner2 = mapFragment.filterSheetBinding.categorySpinner
        // The adapter is set before the selection listener. A Spinner can report its initial
        // selection once after layout, so this listener may run for position 0 without a user tap.
        reportSpinner2.setOnItemSelectedListener(FilterCategorySelectedListener(mapFragment, 0))
        // All three locals refer to the same DiscreteSlider. Its settings are applied before
        // FilterSliderListener is attached.
        val sliderMin = mapFragment.filterSheetBinding.valueSlider
        sliderMin.setValueChangedImmediately(true)
        val seekBar = mapFragment.filterSheetBinding.valueSlider
        seekBar.setProgressOffset(500)
        val dimmer = mapFragment.filterSheetBinding.valueSlider
        dimmer.setOnValueChangedListener(FilterSliderListener(mapFragment))
        val iconButton = mapFragment.filterSheetBinding.optionIcon
        // StaticClickListener receives only the constant 1 and no reference to mapFragment.
        iconButton.setOnClickListener(StaticClickListener(1))
        val checkbox = mapFragment.filterSheetBinding.airlineSwitch
        // The three switches share FilterSwitchListener and are told apart only by the second
        // argument: 0 for airline, 1 for altitude, 2 for airport. This numbering does not follow
        // the order of the views in the binding.
        checkbox.setOnCheckedChangeListener(FilterSwitchListener(mapFragment, 0))
        val altitudeToggle = mapFragment.filterSheetBinding.altitudeSwitch
        altitudeToggle.setOnCheckedChangeListener(FilterSwitchListener(mapFragment, 1))
        val airportToggle = mapFragment.filterSheetBinding.airportSwitch
        airportToggle.setOnCheckedChangeListener(FilterSwitchListener(mapFragment, 2))
        val searchField = mapFragment.filterSheetBinding.searchInput
        // The watcher is added rather than set, so calling this twice on one EditText would stack
        // watchers. Here each run inflates a fresh EditText, so each field gets one.
        searchField.addTextChangedListener(FilterTextWatcher(mapFragment, 2))
        val applyText = mapFragment.filterSheetBinding.applyFilterText
        // Apply and reset share FilterButtonClickListener and are distinguished by 0 and 1.
        applyText.setOnClickListener(FilterButtonClickListener(mapFragment, 0))
        val resetText = mapFragment.filterSheetBinding.resetFilterText
        resetText.setOnClickListener(FilterButtonClickListener(mapFragment, 1))
        // runCatching discards any exception from this block, such as the IllegalStateException
        // from viewLifecycleOwner when the fragment has no view, or from observe when called off
        // the main thread. In that case setup ends without the observer, and no error is reported.
        runCatching {
            // Observing with viewLifecycleOwner removes the observer when the fragment's view is
            // destroyed. LiveData also delivers its current value, if one is set, once that owner
            // is at least started.
            mapFragment.filterLiveData.observe(
                mapFragment.viewLifecycleOwner,
                FunctionObserver(1, FilterStateCallback(mapFragment, 1)),
            )
        }
    }
}
