/*
 * Shows records from the shared activity view model in a list whose root view is inflated once and
 * returned again whenever the fragment view is recreated. needsSetup is set in onCreateView.
 * onViewCreated uses it to build the adapter and start loading only when the root was newly
 * inflated. Records are read on the IO dispatcher, then handed to the adapter's AsyncListDiffer on
 * the main thread, which works out the row changes against the previous list.
 */
package app.flights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.flightmap.BackNavigable
import app.flights.ui.AdConfig2
import app.flights.vm.FlightViewModel
import app.providers.ActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.recyclerview.widget.AsyncListDiffer
import com.gardarel.flightdetector.R
import views.ListUtils
import views.TextBinding

class AirportFragment : BackNavigable() {
    private val viewModel: FlightViewModel by activityViewModels()
    private lateinit var binding: TextBinding
    private lateinit var airportsAdapter: AdConfig2

    // Root view is inflated once and reused when the fragment view is recreated
    private var rootLayout: ConstraintLayout? = null
    /**
     * Set only when the root was inflated in this onCreateView call; a reused root keeps its
     * adapter and the records already loaded.
     */
    private var needsSetup = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootLayout == null) {
            val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
            val recyclerView = ListUtils.findChildViewById(R.id.airportsTabList, view) as RecyclerView?
            if (recyclerView == null) {
                val resourceName = view.resources.getResourceName(R.id.airportsTabList)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // A root of any other type throws ClassCastException here, after the list view lookup
            // has already passed.
            val layout = view as ConstraintLayout
            binding = TextBinding(layout, recyclerView)
            rootLayout = layout
            needsSetup = true
        } else {
            needsSetup = false
        }
        return rootLayout as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (needsSetup) {
            viewModel

            airportsAdapter = AdConfig2(requireContext(), ActionHandler(this, 12))
            (binding.recyclerView as RecyclerView).adapter = airportsAdapter

            // Load data
            lifecycleScope.launch(Dispatchers.IO) {
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // the fragment is destroyed, not when only its view is.
                val records = viewModel.getAllRecords()
                // Safely update adapter on UI thread
                withContext(Dispatchers.Main) {
                    (airportsAdapter.items as AsyncListDiffer<Any>).submitList(records)
                }
            }
        }
    }
}
