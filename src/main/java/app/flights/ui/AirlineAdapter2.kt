/*
 * Shows airline search results as rows: the list lives in an AsyncListDiffer, each row gets the
 * airline's logo, ICAO code and name, and a tap hands the airline to the listener. Binding casts
 * both the holder and the item, so holders must be LinearAdapterHolder and items
 * AdvanceSearchModel.Airline.
 */
package app.flights.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import bindings.LinearItemBinding
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.models.advance.AdvanceSearchModel
import app.flight.coroutines.SearchResultClickListener

class AirlineAdapter2(
    val context: Context,
    val listener: SearchResultClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers submit new lists here; the differ works out the changes and notifies this adapter,
     * and currentList is what the rows read.
     */
    val differ = AsyncListDiffer(this, AirlineDiffCallback())

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =  LinearItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return LinearAdapterHolder(this, binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        val itemHolder = holder as LinearAdapterHolder
        // Throws ClassCastException if the submitted list holds anything other than an Airline.
        val airline = differ.currentList[position] as AdvanceSearchModel.Airline
        Log.i("akjhfgiudsg", "bindView: ran $airline")
        itemHolder.binding.apply {
            // Airline logo with a shimmer drawable shown while it loads
            Glide.with(icon.context)
                .load("https://cdn.radarbox.com/airlines/${airline.icaoCode}.png")
                .placeholder(ShimmerDrawable().apply {
                    // The shimmer cycles every 800 ms between alpha 0.97 and 0.9 and starts on its
                    // own.
                    setShimmer(
                        Shimmer.AlphaHighlightBuilder()
                            .setDuration(800L)
                            .setBaseAlpha(0.97f)
                            .setHighlightAlpha(0.9f)
                            .setDirection(0)
                            .setAutoStart(true)
                            .build()
                    )
                })
                .into(icon)

            icaoCode.text = airline.icaoCode
            name.text = airline.name

            // Set again on every bind so that a recycled row reports the airline it now shows, not
            // the one it showed before.
            root.setOnClickListener{
                itemHolder.parentAdapter.listener.invoke(airline)
            }
        }
    }
}
