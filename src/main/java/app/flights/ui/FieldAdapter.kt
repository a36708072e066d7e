/*
 * Fills the dropdown rows of a spinner that can be shown by either a map screen or a flight detail
 * screen. The row list comes from `items` rather than from ArrayAdapter's own storage. The map
 * variant adds a lock icon to certain fields until the user is onboarded or the fragment is
 * locked. Both the closed view and the open list build each row the same way.
 */
package app.flights.ui

import com.gardarel.flightdetector.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import app.databinding.DropdownItemBinding
import app.flightmap.AppConfig
import app.flightmap.BackNavigable

import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.MapFragment

/**
 * Private so that the only way to build one is through the two typed constructors, which keeps
 * `fragment` either a FlightDetailFragment or a MapFragment.
 */
class FieldAdapter private constructor(
    val fragment: BackNavigable,
    val items: ArrayList<String>,
    context: Context
) : ArrayAdapter<String>(context, R.layout.item_dropdown) {
    constructor(fragment: FlightDetailFragment, items: ArrayList<String>) : this(
        fragment = fragment,
        items = items,
        context = fragment.requireContext()
    )

    constructor(fragment: MapFragment, items: ArrayList<String>) : this(
        fragment = fragment,
        items = items,
        context = fragment.requireContext()
    )

    /**
     * The superclass is given no objects, so the count and every row come from `items`; changes to
     * that list show only after the spinner redraws.
     */
    override fun getCount(): Int = items.size

    /**
     * `convertView` is ignored, so each call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (this.fragment) {
            is MapFragment -> {
                val binding = DropdownItemBinding.inflate(
                    LayoutInflater.from(fragment.requireContext()),
                    parent,
                    false
                )
                val item = items[position]
                binding.label.text = item
                val req = fragment.isLocked
                val onboarded = AppConfig.isOnboarded
                // The lock icon is hidden whenever the app is onboarded or the map fragment
                // reports isLocked. Otherwise only the labels "Altitude (ft)" and "Speed (kts)"
                // get ic_search_lock. For example, with neither flag set, "Speed (kts)" shows the
                // lock and any other label shows no icon.
                if (onboarded || req) {
                    binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else if (items[position] == "Altitude (ft)" || items[position] == "Speed (kts)") {
                    binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_lock, 0)
                } else {
                    binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                binding.root
            }

            else -> {
                // Reaching this branch means the fragment is not a MapFragment, so the private
                // constructor guarantees it is a FlightDetailFragment.
                val binding = DropdownItemBinding.inflate(
                    LayoutInflater.from((fragment as FlightDetailFragment).requireContext()),
                    parent,
                    false
                )
                val item = items[position]
                binding.label.text = item

                binding.root
            }
        }
    }

    /**
     * Repeats getView's logic so the open list shows the same labels and lock icons as the closed
     * spinner.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (this.fragment) {
            is MapFragment -> {
                val binding = DropdownItemBinding.inflate(
                    LayoutInflater.from(fragment.requireContext()),
                    parent,
                    false
                )
                val item = items[position]
                binding.label.text = item
                val req = fragment.isLocked
                val onboarded = AppConfig.isOnboarded
                if (onboarded || req) {
                    binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                } else if (items[position] == "Altitude (ft)" || items[position] == "Speed (kts)") {
                    binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_lock, 0)
                } else {
                    binding.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                binding.root
            }

            else -> {
                val binding = DropdownItemBinding.inflate(
                    LayoutInflater.from((fragment as FlightDetailFragment).requireContext()),
                    parent,
                    false
                )
                val item = items[position]
                binding.label.text = item
                binding.root
            }
        }
    }
}
