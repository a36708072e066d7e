/*
 * Shows a list of airline entries with a check mark on the selected one. Click listeners on each
 * row report taps back through this adapter.
 */
package app.flights.ui

import com.gardarel.flightdetector.R
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ArDialogBinding
import app.db.cache.AirlineItem

class RouteAdapter(
    listener: (AirlineItem) -> Unit
) : RecyclerView.Adapter<ChoiceItemHolder>() {
    val items = ArrayList<AirlineItem>()
    /**
     * selectedAirport and selected are aliases that read and write this same field.
     */
    @JvmField var selectedItem: AirlineItem? = null
    var selectedAirport: AirlineItem? by this::selectedItem
    var selected: AirlineItem? by this::selectedItem

    /**
     * The references are copied into the adapter's own list, so later changes to the caller's list
     * do not show until the next call. Every row is redrawn.
     */
    fun setItems(list: List<AirlineItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** setItems under the name the map's search box calls (SearchTextWatcher3). */
    fun submitList(list: List<AirlineItem>) = setItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceItemHolder {
        val binding = ArDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChoiceItemHolder(this,binding)
    }

    override fun onBindViewHolder(holder: ChoiceItemHolder, position: Int) {
        val item = items[position]
        val adapter = holder.parentAdapter
        val selected = adapter.selectedItem
        // String?.equals is null-safe. With nothing selected, no row matches unless the item's code
        // is itself null.
        val isSelected = (selected?.icaoCode).equals(item.icaoCode, ignoreCase = false)
        val binding = holder.binding
        if (isSelected) {
            binding.icon.setImageResource(R.drawable.ic_check_on)
        } else {
            binding.icon.setImageResource(R.drawable.ic_check_off)
        }
        binding.locationText.text = "${item.iataCode}, ${item.country}"
        binding.nameText.text = item.name
        // The whole row and the location text get separate listeners, told apart by click type 0
        // and 1.
        binding.root.setOnClickListener(SelectAirlineClickListener(adapter, item, 0))
        binding.locationText.setOnClickListener(SelectAirlineClickListener(adapter, item, 1))
    }

    override fun getItemCount(): Int = items.size
}
