/*
 * RecyclerView adapter that shows airports in the platform's two-line row: the name on top, and
 * iata_code_number below when withNumber is set.
 */
package app.flight.coroutines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.cache.AirlineItem
import com.gardarel.flightdetector.ui.SearchFlightFragment

// Rows of the airport search dialog (updateAirportList): the airport's name and its iata code.
class SearchAirportListAdapter(
    val fragment: SearchFlightFragment,
    var listItem: MutableList<AirlineItem>,
    val withNumber: Boolean,
    val adsCount: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reads listItem each time, so rows update only after a replaced list is followed by a notify
     * call.
     */
    override fun getItemCount(): Int = listItem.size

    /**
     * Anonymous holder; its views are looked up by id in each bind rather than cached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val airport = listItem[position]
        // text1 and text2 are the ids built into android.R.layout.simple_list_item_2.
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = airport.airportname
        val number = holder.itemView.findViewById<TextView>(android.R.id.text2)
        // With withNumber false the line is gone and takes no space, though its text is still set.
        number.visibility = if (withNumber) View.VISIBLE else View.GONE
        number.text = airport.iata_code_number
    }
}
