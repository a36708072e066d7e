/*
 * Lists airlines in a RecyclerView, each row with a check icon that shows whether the airline's
 * code is in selectedCodes. setItems, or submitList, replaces the whole list and redraws every
 * row. onCreateViewHolder inflates a row and wraps its views in a ConstraintSimpleBinding held by
 * a ChipItemHolder. onBindViewHolder fills that binding and attaches two ChipClickListener
 * instances per row, one on the row root and one on the name text, told apart by their last
 * argument.
 */
package app.flights.ui

import com.gardarel.flightdetector.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.db.schema.Airline
import rowbinding.ConstraintSimpleBinding
import views.ListUtils

class AirlineFilterAdapter(
    val viewType: Int,
    onUpdate: (List<Airline>) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows shown, in display order; the index here is the position onBindViewHolder receives.
     */
    val items = arrayListOf<Airline>()
    /**
     * Codes whose rows show the "on" icon, matched with contains against Airline.code by string
     * equality, so a duplicate entry changes nothing.
     */
    val selectedCodes = arrayListOf<String>()
    /** The map screen reads the selection under this name. */
    val selectedItems get() = selectedCodes
    /** setItems under the name the map's search box calls (SearchTextWatcher3). */
    fun submitList(list: List<Airline>) = setItems(list)
    /**
     * Clears before copying, so the argument must not be items itself, or the list ends up empty.
     */
    fun setItems(list: List<Airline>) {
        items.clear()
        items.addAll(list)
        // Rebinds every row, so icons also pick up any change made to selectedCodes before the
        // call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val airline = items[position]
        // The cast relies on onCreateViewHolder, which only creates ChipItemHolder.
        with(holder as ChipItemHolder) {
            val code = airline.code
            // Both icon branches set an image because a recycled holder keeps the image from the
            // row it showed before.
            if (parentAdapter.selectedCodes.contains(code)) {
                (binding.checkIcon as ImageView).setImageResource(R.drawable.ic_check_on)
            } else {
                (binding.checkIcon as ImageView).setImageResource(R.drawable.ic_check_off)
            }
            (binding.nameText as TextView).text = airline.name
            (binding.codeText as TextView).text = code
            (binding.root as ConstraintLayout).setOnClickListener(
                ChipClickListener(
                    parentAdapter,
                    airline,
                    0
                )
            )
            (binding.nameText as TextView).setOnClickListener(
                ChipClickListener(
                    parentAdapter,
                    airline,
                    1
                )
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_airline_filter, parent, false)
        // Required children are checked in the order checkIcon, codeText, nameText. The first one
        // missing throws a NullPointerException naming its resource, so a broken layout fails when
        // the first row is created.
        val checkButton = ListUtils.findChildViewById(R.id.checkIcon, inflate) as ImageView?
        if (checkButton != null) {
            val airlineCode = ListUtils.findChildViewById(R.id.codeText, inflate) as TextView?
            if (airlineCode != null) {
                val airlineName = ListUtils.findChildViewById(R.id.nameText, inflate) as TextView?
                if (airlineName != null) {
                    // Assumes the layout's root is a ConstraintLayout; any other root throws
                    // ClassCastException.
                    val constraintLayout = inflate as ConstraintLayout
                    val simpleBinding =
                        ConstraintSimpleBinding(constraintLayout, checkButton, airlineCode, airlineName)
                    return ChipItemHolder(this, simpleBinding)
                } else {
                    val id = R.id.nameText
                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
                }
            } else {
                val id = R.id.codeText
                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
            }
        } else {
            val id = R.id.checkIcon
            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(id))
        }
    }
}
