/*
 * A Hilt fragment that inflates its view binding and sets up an adapter with two
 * ListFragmentCallback handlers (kinds 0 and 1). It also attaches click listeners to two buttons.
 * Each time the view lifecycle reaches STARTED, it runs AirportLoader.
 */
package app.flights2

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.flightmap.AppConfig
import app.flights.ui.AdConfig2
import app.flights.vm.FlightViewModel
import databinding.ConstraintSimpleBinding
import kotlinx.coroutines.launch

@dagger.hilt.android.AndroidEntryPoint
class ListFragment : HiltFragmentBaseB() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConstraintSimpleBinding

    /**
     * activityViewModels returns the instance held by the host activity, so every fragment in that
     * activity shares it.
     */
    val viewModel: FlightViewModel by activityViewModels()

    lateinit var adapter: AdConfig2

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View {
        binding = ConstraintSimpleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Make sure the shared view model is created
        viewModel

        // ListFragmentCallback's list branch reads fragment.adapter, so this must be assigned
        // before any list result arrives.
        adapter = AdConfig2(ListFragmentCallback(this, 0), ListFragmentCallback(this, 1))

        binding.primaryButton.setOnClickListener(
            FragmentClickListenerB(this, 0),
        )
        binding.secondaryButton.setOnClickListener(
            FragmentClickListenerB(this, 1),
        )

        binding.recyclerView.adapter = adapter

        // repeatOnLifecycle restarts the block each time the view reaches STARTED and cancels it
        // when the view drops below STARTED, so AirportLoader runs again on every start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED) {
                AirportLoader(this@ListFragment, null).invoke(this, null)
            }
        }
    }
}
