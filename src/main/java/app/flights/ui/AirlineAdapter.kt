/*
 * Renders a list of chat histories in one of two row layouts, chosen once for the whole adapter by
 * the compact flag. New lists go through updateData into the AsyncListDiffer, and its currentList
 * is then the only source for item count and binding. Each bound row shows the sender's first
 * message. It also shows either the receiver's first message or a listening label, and the
 * pilot_logo or atc_logo icon. Two click targets are then wired to ItemClickListener with a code
 * that separates action button from row tap and compact from link layout.
 */
package app.flights.ui

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.Histories
import app.flight.coroutines.HomeFragment
import app.flightmap.BackNavigable
import app.press.ButtonScaler
import app.ui.binding.AirlineBinding
import com.gardarel.flightdetector.R

/**
 * host is only checked for being a HomeFragment during binding, while compact fixes the view type
 * of every row.
 */
class AirlineAdapter(val host: BackNavigable, val compact: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ = AsyncListDiffer(this, FlightDiffCallback(3))

    override fun getItemCount() = differ.currentList.size

    /** Shows a new list of chat histories (the differ diffs it off the main thread). */
    fun updateData(list: List<Any?>) = differ.submitList(list)

    // Both view types share the same binding, only the inflated layout differs
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) CountryCardHolder(
            this,
            AirlineBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
            )
        ) else CountryCardHolder(
            this,
            AirlineBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_history_link, parent, false)
            )
        )


    /**
     * Ignores position: every row gets 0 when compact and 1 otherwise, so one adapter never mixes
     * the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (compact) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            holder as CountryCardHolder
            // Every submitted element must be a Histories; a null or any other type fails this
            // cast.
            val list = differ.currentList[position] as Histories
            holder.binding.senderText.text = list.senderFirstMessage

            if (holder.parentAdapter.host is HomeFragment) {
                holder.binding.receiverText.text = holder.binding.root.context.getString(R.string.listening)
            } else
                holder.binding.receiverText.text = list.receiverFirstMessage

            if (list.isPilot)
                holder.binding.icon.setImageResource(R.drawable.pilot_logo)
            else
                holder.binding.icon.setImageResource(R.drawable.atc_logo)


            // Code 0 marks the action button and 1 (below) the whole row in the compact layout,
            // while the link branch uses 2 and 3 for the same targets.
            holder.binding.action.setOnClickListener(
                ItemClickListener(
                    holder.parentAdapter,
                    list,
                    0
                )
            )
            ButtonScaler.attach(holder.binding.root)
                .setOnClick(ItemClickListener(holder.parentAdapter, list, 1))
        } else {
            holder as CountryCardHolder
            val list = differ.currentList[position] as Histories
            holder.binding.senderText.text = list.senderFirstMessage
            if (holder.parentAdapter.host is HomeFragment)
                holder.binding.receiverText.text = holder.binding.root.context.getString(R.string.listening)
            else
                holder.binding.receiverText.text = list.receiverFirstMessage

            if (list.isPilot)
                holder.binding.icon.setImageResource(R.drawable.pilot_logo)
            else
                holder.binding.icon.setImageResource(R.drawable.atc_logo)
            // OR keeps the view's existing paint flags, and since only link rows use this view
            // type, recycled holders never need the underline removed.
            holder.binding.receiverText.paintFlags =
                holder.binding.receiverText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            holder.binding.action.setOnClickListener(
                ItemClickListener(
                    holder.parentAdapter,
                    list,
                    2
                )
            )
            ButtonScaler.attach(holder.binding.root)
                .setOnClick(ItemClickListener(holder.parentAdapter, list, 3))
        }

    }


}
