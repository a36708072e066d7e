/*
 * Shows a list of FlightModel rows. Each row first shows the cities it already has, then fetches
 * the full flight detail in the background and fills in the rest. AsyncListDiffer holds the list
 * and diffs it with FlightDiffCallback. On each bind the row shows a shimmer, sets the city texts
 * and click listeners, and starts an IO coroutine that runs FlightDetailLoader. The loader either
 * hands the response to FlightDetailBinder or runs LoadDetailsCoroutine. loadJobs keeps one
 * running job per holder.
 */
package app.flights.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.flightmap.showView
import app.flights2.AdapterUpdateCallback
import app.flights2.HomeFragment
import app.model2.FlightModel
import app.ui.binding.ShimmerItemBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FlightAdapter(
    val fragment: HomeFragment,
    @JvmField val onItemClick: AdapterUpdateCallback,
    @JvmField val onItemAction: AdapterUpdateCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 6 falls into the callback's else branch, so rows are compared as whole FlightModel
     * objects. Every list submitted here must therefore hold only FlightModel items.
     */
    val differ = AsyncListDiffer(this,FlightDiffCallback(6))

    /**
     * Keyed by holder, not by position. A recycled holder finds and replaces its own earlier job.
     */
    private val loadJobs = HashMap<RecyclerView.ViewHolder, Job>()

    /**
     * The count comes from the differ's current list, so updates must go through differ.submitList
     * rather than a separate list.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FlightViewHolder
        // The cast throws ClassCastException if the list holds any other type.
        val item = differ.currentList[position] as FlightModel
        val binding = holder.binding
        // The shimmer stays visible until FlightDetailBinder hides it when the detail arrives.
        showView(binding.shimmerLayout)
        val adapter = holder.adapter
        // The row and its action button get separate listeners built from the same item, told
        // apart by the final argument, 0 or 1.
        binding.root.setOnClickListener(FilterClickListener(adapter, item, 0))
        binding.actionButton.setOnClickListener(FilterClickListener(adapter, item, 1))
        binding.dateText.text = item.departureCity
        (binding.bottomView as TextView).text = item.arrivalCity
        // Selecting a TextView lets it scroll its text as a marquee when its layout uses marquee
        // ellipsizing.
        binding.dateText.isSelected = true
        binding.bottomView.isSelected = true
        // Each bind cancels the holder's previous request before starting a new one, so a late
        // result for an earlier item is not written to a rebound holder.
        loadJobs[holder]?.cancel()
        // The request runs on the IO dispatcher. The loader switches to the main dispatcher before
        // touching any views.
        loadJobs[holder] = CoroutineScope(Dispatchers.IO).launch {
            FlightDetailLoader(adapter, item, holder).load()
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = FlightViewHolder(this,ShimmerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))


}
