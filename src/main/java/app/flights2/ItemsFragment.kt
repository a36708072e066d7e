package app.flights2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.flightmap.ViewUtils
import app.flights.ui.AdConfig2
import app.flights.vm.FlightViewModel
import app.model2.AirlineModel
import databinding.LinearItemBinding
import kotlinx.coroutines.launch

class ItemsFragment : BaseItemsFragment() {
    lateinit var binding: LinearItemBinding

    val viewModel: FlightViewModel by activityViewModels()
    lateinit var adapter: AdConfig2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LinearItemBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes sure the shared view model exists
        viewModel
        adapter = AdConfig2(
            { item ->
                val activity = requireActivity()
                val adKey = getString(R.string.interstitial_ad_key)
                InterstitialAdManager.showAd(activity, adKey, true, false) {
                    findNavController().navigate(R.id.ing)
                }
            },
            { name ->
                val activity = requireActivity()
                val adKey = getString(R.string.interstitial_ad_key)
                InterstitialAdManager.showAd(activity, adKey, true, false) {
                    // The sync job runs in the view's scope and is cancelled if the view is
                    // destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        ViewModelSyncJob(this@ItemsFragment, name).run()
                    }
                }
            }
        )
        // Replaces any earlier callback, so only the latest view's adapter is refreshed.
        AppConfig.itemsCallback = { adapter.notifyDataSetChanged() }
        binding.primaryButton.setOnClickListener { findNavController().navigate(R.id.action_settings) }
        binding.secondaryButton.setOnClickListener { findNavController().navigate(R.id.search) }
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            ItemsStartedCollector(this@ItemsFragment).run()
        }
    }

    // Replaces the adapter's items and toggles between the list and the empty view
    fun showItems(list: List<AirlineModel>?) {
        val currentAdapter = adapter
        // Throws if list is null; callers must pass a non-null list.
        val items = T7.k.j0(list!!)
        currentAdapter.items.clear()
        currentAdapter.items.addAll(items)
        currentAdapter.notifyDataSetChanged()
        // Emptiness is checked on the incoming list, not on the adapter's items.
        if (list.isEmpty()) {
            ViewUtils.show(binding.emptyView)
            ViewUtils.hide(binding.recyclerView)
            // Reports list 1 as having no more than one item while it is empty.
            AppConfig.onListChanged?.invoke(1, false)
        } else {
            adapter.items.size
            ViewUtils.show(binding.recyclerView)
            ViewUtils.hide(binding.emptyView)
            // Passes true only for two or more items, so a single item reports false, the same as
            // empty.
            AppConfig.onListChanged?.invoke(1, adapter.items.size > 1)
        }
    }
}
