/*
 * Shows the shared flight list in a recycler view and keeps it in step with AppConfig.
 * onViewCreated sets up the adapter and both buttons, registers a global callback that redraws the
 * list, then starts a collector that reloads saved flights each time the view reaches STARTED.
 */
package app.flights2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flights.ui.FlightAdapter
import app.flights.vm.FlightViewModel
import app.flightmap.AppConfig
import databinding.ArDialogBinding
import kotlinx.coroutines.launch

class HomeFragment : BaseHomeFragment() {
    lateinit var binding: ArDialogBinding
    val viewModel: FlightViewModel by activityViewModels()
    lateinit var adapter: FlightAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own inflater and no parent, so the root is returned
        // unattached.
        binding = ArDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes sure the shared view model exists
        viewModel
        // Both adapter callbacks show the interstitial first and only act in its completion block:
        // a row opens the flight, its action removes it.
        adapter = FlightAdapter(this, AdapterUpdateCallback(this, 0), AdapterUpdateCallback(this, 1))
        binding.recyclerView.adapter = adapter
        binding.primaryButton.setOnClickListener(FragmentClickListenerC(this, 0))
        binding.secondaryButton.setOnClickListener(FragmentClickListenerC(this, 1))
        // Any code holding AppConfig can redraw this list; the lambda captures the current adapter
        // and is overwritten on each new view.
        AppConfig.homeCallback = {
            adapter.notifyDataSetChanged()
        }
        // Launched in the view's lifecycle scope, so the collector is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            HomeStartedCollector(this@HomeFragment).run()
        }
    }
}
