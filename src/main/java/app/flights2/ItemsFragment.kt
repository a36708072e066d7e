/*
 * Shows saved airlines in a list with an empty-state view and reports list changes through
 * AppConfig hooks. onViewCreated builds the adapter, sets up both buttons and a global redraw
 * callback, then starts a collector tied to the view's STARTED state. showItems copies incoming
 * items into the adapter's backing list in place, redraws, and switches which view is visible.
 */
package app.flights2

import app.flightmap.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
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
        // A row opens the airline, its action removes it from the saved list.
        adapter = AdConfig2(ItemsCallback(this, 0), ItemsCallback(this, 1))
        AppConfig.itemsCallback = { adapter.notifyDataSetChanged() }
        binding.primaryButton.setOnClickListener(FragmentClickListenerA(this, 0))
        binding.secondaryButton.setOnClickListener(FragmentClickListenerA(this, 1))
        binding.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            ItemsStartedCollector(this@ItemsFragment).run()
        }
    }

    // Replaces the adapter's items and toggles between the list and the empty view
    fun showItems(list: List<AirlineModel>?) {
        val currentAdapter = adapter
        // Requires a non-null list; copying before the clear means that passing the adapter's own
        // list still works.
        val items = list!!.toList()
        // Expects the adapter's items to be an ArrayList, so the same list object is refilled in
        // place.
        val adapterItems = currentAdapter.items as ArrayList<Any?>
        adapterItems.clear()
        adapterItems.addAll(items)
        currentAdapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            ViewUtils.show(binding.emptyView)
            ViewUtils.hide(binding.recyclerView)
            // An empty list reports index 1 with false through onListChanged.
            AppConfig.onListChanged?.invoke(1, false)
        } else {
            adapterItems.size
            ViewUtils.show(binding.recyclerView)
            ViewUtils.hide(binding.emptyView)
            // Passes true only when there is more than one item: 1 item gives false, 3 give true.
            AppConfig.secondaryListener?.invoke(1, adapterItems.size > 1)
        }
    }
}
