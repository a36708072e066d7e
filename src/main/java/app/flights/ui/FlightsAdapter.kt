/*
 * Shows flight search results in a RecyclerView, reading rows from an AsyncListDiffer whose
 * current list must hold only AdvanceSearchModel.Flight items. Each row is a
 * ConstraintAdapterHolder over a CityBinding. Binding shows the header on the first row only,
 * fills codes, status and times from chains of fallback fields that end in "N/A", and tints the
 * status by its value. Every step after the cast is wrapped in try blocks, and any exception ends
 * the bind silently.
 */
package app.flights.ui

import com.gardarel.flightdetector.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.flight.coroutines.DispatchingClickListener
import app.flight.coroutines.SearchResultClickListener
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.models.advance.AdvanceSearchModel
import androidx.core.content.ContextCompat
import flightitems.CityBinding

class FlightsAdapter(
    val context: Context,
    val listener: SearchResultClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ compares lists using FlightDiffCallback2 and then posts the changes to this
     * adapter. Submit new lists through differ so the count and the rows stay in step.
     */
    val differ = AsyncListDiffer(this, FlightDiffCallback2())

    /**
     * The count comes from the differ's current list, so it matches the list that onBindViewHolder
     * reads.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ConstraintAdapterHolder
        // This cast runs outside any try, so a non-Flight item in the list throws.
        val flight = differ.currentList[position] as AdvanceSearchModel.Flight
        val adapter = itemHolder.parentAdapter
        // The header check uses the holder's own position. Any exception here ends the bind and
        // leaves the row as it was.
        val bindingAdapterPosition = try {
            itemHolder.bindingAdapterPosition
        } catch (e: Exception) {
            return
        }
        val binding = itemHolder.binding
        // Header visibility is set both ways because holders are recycled. If this throws, the
        // bind stops before any text is set.
        val root: View = try {
            // only the first item shows the header section
            if (bindingAdapterPosition == 0) {
                (binding.headerLayout as LinearLayout).showView()
            } else {
                (binding.headerLayout as LinearLayout).hideView()
            }
            binding.root as ConstraintLayout
        } catch (e: Exception) {
            return
        }
        val flightCodeText = binding.flightCodeText as TextView
        val statusText = binding.statusText as TextView
        // Any exception from here on is swallowed, which leaves the row only partly filled.
        try {
            // The listener is replaced on every bind so a recycled row dispatches with the flight
            // it now shows.
            root.setOnClickListener(DispatchingClickListener(26, adapter, flight))
            statusText.isSelected = true
            // OR adds bit 8 to the existing paint flags without clearing the others, so repeated
            // binds leave the same flags.
            flightCodeText.paintFlags = flightCodeText.paintFlags or 8
            val flightCode = flight.flightCode
            // Falls back from flightCode to flightIcaoCode to flightIcaoCode1, with null and empty
            // both counted as missing. For example, an empty flightCode with flightIcaoCode set
            // shows flightIcaoCode, and all three empty shows "N/A".
            val shownFlightCode = if (!flightCode.isNullOrEmpty()) {
                flight.flightCode
            } else {
                val flightIcaoCode = flight.flightIcaoCode
                if (!flightIcaoCode.isNullOrEmpty()) {
                    flight.flightIcaoCode
                } else {
                    val flightIcaoCode1 = flight.flightIcaoCode1
                    if (!flightIcaoCode1.isNullOrEmpty()) flight.flightIcaoCode1 else "N/A"
                }
            }
            flightCodeText.text = shownFlightCode
            val departureCodeText = binding.departureCodeText as TextView
            val departureAirportCode = flight.departureAirportCode
            // Departure falls back from departureAirportCode to departureCityCode1. Arrival below
            // falls back from arrivalAirportCode to arrivalAirportCode1. Both end in "N/A".
            val shownDepartureCode = if (!departureAirportCode.isNullOrEmpty()) {
                flight.departureAirportCode
            } else {
                val departureCityCode1 = flight.departureCityCode1
                if (!departureCityCode1.isNullOrEmpty()) flight.departureCityCode1 else "N/A"
            }
            departureCodeText.text = shownDepartureCode
            val arrivalCodeText = binding.arrivalCodeText as TextView
            val arrivalAirportCode = flight.arrivalAirportCode
            val shownArrivalCode = if (!arrivalAirportCode.isNullOrEmpty()) {
                flight.arrivalAirportCode
            } else {
                val arrivalAirportCode1 = flight.arrivalAirportCode1
                if (!arrivalAirportCode1.isNullOrEmpty()) flight.arrivalAirportCode1 else "N/A"
            }
            arrivalCodeText.text = shownArrivalCode
            val status = flight.status
            // An empty or null status shows "N/A" and, further down, gets no tint change.
            statusText.text = if (!status.isNullOrEmpty()) flight.status else "N/A"
            val departureTimeText = binding.departureTimeText as TextView
            val departureTime = flight.departureTime
            // Departure time tries departureTime, then depe, then deps. Arrival time below tries
            // arrivalTime, then arrs, then arre.
            val shownDepartureTime = if (!departureTime.isNullOrEmpty()) {
                flight.departureTime
            } else {
                val depe = flight.depe
                if (!depe.isNullOrEmpty()) {
                    flight.depe
                } else {
                    val deps = flight.deps
                    if (!deps.isNullOrEmpty()) flight.deps else "N/A"
                }
            }
            val departureTimeZone = flight.departureTimeZone
            // The zone is appended in parentheses with no space. A time with no zone ends in
            // "(N/A)", and with neither value the text reads "N/A(N/A)".
            departureTimeText.text = shownDepartureTime + "(" +
                (if (!departureTimeZone.isNullOrEmpty()) flight.departureTimeZone else "N/A") + ")"
            val arrivalTimeText = binding.arrivalTimeText as TextView
            val arrivalTime = flight.arrivalTime
            val shownArrivalTime = if (!arrivalTime.isNullOrEmpty()) {
                flight.arrivalTime
            } else {
                val arrs = flight.arrs
                if (!arrs.isNullOrEmpty()) {
                    flight.arrs
                } else {
                    val arre = flight.arre
                    if (!arre.isNullOrEmpty()) flight.arre else "N/A"
                }
            }
            val arrivalTimeZone = flight.arrivalTimeZone
            arrivalTimeText.text = shownArrivalTime + "(" +
                (if (!arrivalTimeZone.isNullOrEmpty()) flight.arrivalTimeZone else "N/A") + ")"
            val status1 = flight.status
            // The status must match exactly, in lowercase. "live" reuses the scheduled color and
            // "in-flight" the estimated one, and an unlisted status leaves the tint unchanged.
            if (!status1.isNullOrEmpty()) {
                when (flight.status) {
                    "landed" -> statusText.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.status_landed)
                    "estimated" -> statusText.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.status_estimated)
                    "scheduled" -> statusText.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.status_scheduled)
                    "live" -> statusText.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.status_scheduled)
                    "cancelled" -> statusText.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.status_cancelled)
                    "in-flight" -> statusText.backgroundTintList =
                        ContextCompat.getColorStateList(adapter.context, R.color.status_estimated)
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ConstraintAdapterHolder(this, CityBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
