/*
 * A RecyclerView adapter over map type names that callers fill directly; each bind compares its
 * row with the fragment's mapType at that moment and wires the tap handler.
 */
package app.flights.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.ui.MapFragment

/**
 * Rows of the map type sheet. The row of the fragment's current mapType is highlighted; a tap hands
 * the type name to onSelect.
 */
class MapTypesAdapter(
    private val fragment: MapFragment,
    private val onSelect: (Any?) -> Any?
) : RecyclerView.Adapter<MapTypesAdapter.TypeHolder>() {
    /**
     * Filled by callers; the adapter never notifies itself, so callers must signal a data change
     * after editing this list.
     */
    val items = ArrayList<String>()

    class TypeHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeHolder {
        // The root of the platform one-line layout is a TextView, which the cast below relies on.
        val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        return TypeHolder(view as TextView)
    }

    override fun onBindViewHolder(holder: TypeHolder, position: Int) {
        val type = items[position]
        holder.text.text = type
        // Read at bind time, so after mapType changes a row keeps its old color until it is bound
        // again.
        holder.text.setTextColor(if (type == fragment.mapType) Color.BLUE else Color.DKGRAY)
        holder.text.setOnClickListener { onSelect(type) }
    }

    override fun getItemCount(): Int = items.size
}
