/*
 * Shows airport search results from an AsyncListDiffer, filling the country code, the name and a
 * "city, country" line, and passes the tapped airport to the listener. Items must be
 * AdvanceSearchModel.Airport, or the cast in binding throws.
 */
package app.flights.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import bindings.ArDialogBinding
import com.gardarel.flightdetector.models.advance.AdvanceSearchModel
import app.flight.coroutines.SearchResultClickListener

class AirportAdapter(
    val context: Context,
    val listener: SearchResultClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, AirportDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ArDialogBinding.inflate(LayoutInflater.from(parent.context), parent)
        return CardAdapterHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as CardAdapterHolder

        val airport = differ.currentList[position] as AdvanceSearchModel.Airport

        itemHolder.binding.apply {
            countryCode.text = airport.countryCode

            name.text = airport.name
            // A TextView only runs a marquee while selected, so this lets a long name scroll when
            // the layout ellipsizes by marquee.
            name.isSelected = true


            // Null parts become empty strings, so city null and country "Peru" give ", Peru".
            location.text = "${airport.city ?: ""}, ${airport.country ?: ""}"

            root.setOnClickListener{
                itemHolder.parentAdapter.listener.invoke(airport)
            }
        }
    }

}
