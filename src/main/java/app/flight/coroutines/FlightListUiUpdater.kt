/*
 * Refreshes a NearbyFragment's list screen once loading ends. It clears the location-request flag,
 * hides the empty state and the shimmer, then shows exactly one state. The state is picked in this
 * order: no activity, no network, first load (flights or empty), no points, or the airports list.
 * After that, in every branch, the flight list is copied into the adapter held by
 * permissionRequestCallback, and pointList is submitted through the AsyncListDiffer found in
 * settingsRequestCallback's items.
 */
package app.flight.coroutines

import androidx.recyclerview.widget.AsyncListDiffer
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showView
import com.gardarel.flightdetector.R

class FlightListUiUpdater(
    private val fragment: NearbyFragment
) {
    fun update() {
        fragment.locationRequested = false
        val activity = fragment.activity
        val binding = fragment.binding

        // Everything is hidden first, so each branch below only has to show the views it needs.
        hideView(binding.emptyStateLayout)
        binding.shimmerLayout.stopShimmer()
        hideView(binding.shimmerLayout)

        // A detached fragment shows the "no flights" state; its strings come from the view's
        // context because there is no activity to use.
        if (activity == null) {
            hideView(binding.contentContainer)
            hideView(binding.airportsRecycler)
            hideView(binding.flightsRecycler)
            showView(binding.emptyStateLayout)
            val viewContext = binding.emptyTitle.context
            binding.emptyTitle.text = viewContext.getString(R.string.no_flights_found_title)
            binding.emptyMessage.text = viewContext.getString(R.string.no_flights_found)
            binding.emptyActionButton.text = viewContext.getString(R.string.refresh)
            binding.emptyImage.setImageResource(R.drawable.ic_empty)
        } else if (!activity.isNetworkAvailable()) {
            hideView(binding.contentContainer)
            hideView(binding.airportsRecycler)
            hideView(binding.flightsRecycler)
            showView(binding.emptyStateLayout)
            binding.emptyTitle.text = activity.getString(R.string.no_internet_connection_title)
            binding.emptyMessage.text = activity.getString(R.string.no_internet_connection)
            binding.emptyImage.setImageResource(R.drawable.ic_error)
        } else if (fragment.firstLoad) {
            if (fragment.flightList.isEmpty()) {
                showView(binding.emptyStateLayout)
                binding.emptyTitle.text = fragment.getString(R.string.no_flights_found_title)
                binding.emptyMessage.text = fragment.getString(R.string.no_flights_found)
                binding.emptyActionButton.text = fragment.getString(R.string.refresh)
                binding.emptyImage.setImageResource(R.drawable.ic_empty)
            } else {
                fragment.showNativeAd()
                showView(binding.flightsRecycler)
                // Scrolling to the top makes the refreshed list start at its first flight.
                binding.flightsRecycler.scrollToPosition(0)
            }
        } else if (fragment.pointList.isEmpty()) {
            binding.shimmerLayout.stopShimmer()
            hideView(binding.shimmerLayout)
            showView(binding.emptyStateLayout)
            binding.emptyActionButton.text = fragment.getString(R.string.refresh)
            binding.emptyTitle.text = fragment.getString(R.string.no_list_search_title)
            binding.emptyMessage.text = fragment.getString(R.string.adjust_location)
            binding.emptyImage.setImageResource(R.drawable.ic_empty)
        } else {
            fragment.showNativeAd()
            showView(binding.airportsRecycler)
        }

        // This runs in every branch, including the detached and offline ones. The !! throws a
        // NullPointerException when permissionRequestCallback is null.
        fragment.permissionRequestCallback!!.let { adapter ->
            val flights = fragment.flightList
            // The unchecked cast assumes items is a mutable ArrayList. The list is cleared and
            // refilled in place, so the adapter keeps the same list reference, and
            // notifyDataSetChanged redraws every row.
            @Suppress("UNCHECKED_CAST") val list = adapter.items as ArrayList<Any?>
            list.clear()
            list.addAll(flights)
            adapter.notifyDataSetChanged()
        }

        // settingsRequestCallback's items must hold an AsyncListDiffer. submitList computes the
        // diff off the main thread, and the notifyDataSetChanged that follows asks for every row
        // to be rebound.
        @Suppress("UNCHECKED_CAST") val differ = fragment.settingsRequestCallback!!.items as AsyncListDiffer<Any?>
        differ.submitList(fragment.pointList as List<Any?>)
        fragment.settingsRequestCallback!!.notifyDataSetChanged()
    }
}
