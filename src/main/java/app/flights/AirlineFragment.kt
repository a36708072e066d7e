/*
 * Builds a list screen whose root view is inflated once per fragment instance and returned again
 * whenever the fragment view is recreated. onCreateView records in needsSetup whether the root was
 * just built. onViewCreated reads that flag so the adapter is created and the data loaded only on
 * that first pass. Cities are fetched from the shared activity view model on the IO dispatcher and
 * then copied into the adapter on the main thread.
 */
package app.flights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.flightmap.BackNavigable
import app.flights.ui.MultiTypeAdapter
import app.flights.vm.FlightViewModel
import app.providers.ActionHandler
import bindings.AirlineBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gardarel.flightdetector.R
import views.ListUtils

class AirlineFragment : BackNavigable() {
    private val viewModel: FlightViewModel by activityViewModels()
    private lateinit var binding: AirlineBinding
    private lateinit var airlineAdapter: MultiTypeAdapter

    // Root view is inflated once and reused when the fragment view is recreated
    private var rootLayout: FrameLayout? = null
    /**
     * True only right after onCreateView inflated a new root; false when the cached root is
     * reused, so onViewCreated keeps the existing adapter and its list contents.
     */
    private var needsSetup = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (rootLayout == null) {
            val view = layoutInflater.inflate(R.layout.parallax_item, null, false)
            val recyclerView = ListUtils.findChildViewById(R.id.airlinesTabList, view) as RecyclerView?
            if (recyclerView == null) {
                val resourceName = view.resources.getResourceName(R.id.airlinesTabList)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val layout = view as FrameLayout
            binding = AirlineBinding(17, layout, recyclerView)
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
            // Reading the delegated property resolves the activity-scoped view model here on the
            // main thread, before the IO coroutine first calls it.
            viewModel
            airlineAdapter = MultiTypeAdapter(ActionHandler(this, 11))
            (binding.recyclerView as RecyclerView).adapter = airlineAdapter

            // Load data
            lifecycleScope.launch(Dispatchers.IO) {
                val list = viewModel.getAllCities()
                // Safely update adapter on UI thread
                withContext(Dispatchers.Main) {
                    // Clearing before adding replaces the whole list, and notifyDataSetChanged
                    // redraws every row because no item-level changes are reported.
                    airlineAdapter.items.clear()
                    airlineAdapter.items.addAll(list)
                    airlineAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
