/*
 * Shows a flight board list held in an AsyncListDiffer; the first row carries a header reading
 * arrivals or departures, according to showDeparture. onCreateViewHolder inflates card_item_2 and
 * builds a CityBinding by hand, failing at once if a required child is missing. onBindViewHolder
 * then fills in the flight code, the departure city, a time with its time zone and a colored
 * status, putting "N/A" in place of empty fields. A tap on a row passes its FlightDetail to
 * callback.
 */
package app.flights.ui

import utils.ViewUtils
import app.flightmap.hideView
import app.flightmap.showView
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import cards.CityBinding
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.flight.FlightDetail

/**
 * showDeparture selects the header label and whether the time column uses departure or arrival
 * times; context resolves strings and colors at bind time.
 */
class FlightAdapter2(
    val showDeparture : Boolean,
    val context: Context,
    val callback: (FlightDetail) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Submit lists through this differ; it diffs off the main thread and posts the updates here,
     * and currentList is what bind reads.
     */
    val differ = AsyncListDiffer(this, FlightDiffCallback(1))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_2, parent, false)
        // viewId tracks the child checked last, so the thrown message names the first one missing;
        // a null status_text, for example, gives a message ending in id/status_text.
        var viewId: Int = R.id.airline_icon
        val airlineIcon: ImageView? = view.findViewById(R.id.airline_icon)
        if (airlineIcon != null) {
            viewId = R.id.cardFlightLabel
            // The three label views only have to exist and are not kept in the binding.
            if (view.findViewById<TextView>(R.id.cardFlightLabel) != null) {
                viewId = R.id.cardAirportLabel
                if (view.findViewById<TextView>(R.id.cardAirportLabel) != null) {
                    viewId = R.id.flight_code
                    val flightCode: TextView? = view.findViewById(R.id.flight_code)
                    if (flightCode != null) {
                        viewId = R.id.header_text
                        val headerText: TextView? = view.findViewById(R.id.header_text)
                        if (headerText != null) {
                            viewId = R.id.time_text
                            val timeText: TextView? = view.findViewById(R.id.time_text)
                            if (timeText != null) {
                                viewId = R.id.departure_code
                                val departureCode: TextView? = view.findViewById(R.id.departure_code)
                                if (departureCode != null) {
                                    viewId = R.id.header_layout
                                    val headerLayout: LinearLayout? = view.findViewById(R.id.header_layout)
                                    if (headerLayout != null) {
                                        viewId = R.id.cardStatusLabel
                                        if (view.findViewById<TextView>(R.id.cardStatusLabel) != null) {
                                            viewId = R.id.status_text
                                            val statusText: TextView? = view.findViewById(R.id.status_text)
                                            if (statusText != null) {
                                                // Throws ClassCastException, rather than the message
                                                // below, if the root is not a ConstraintLayout.
                                                val cityBinding = CityBinding(
                                                    view as ConstraintLayout,
                                                    airlineIcon,
                                                    flightCode,
                                                    headerText,
                                                    timeText,
                                                    departureCode,
                                                    headerLayout,
                                                    statusText
                                                )
                                                // Passing this lets the bind code reach
                                                // showDeparture, context and callback through the
                                                // holder.
                                                return CityCardHolder(this, cityBinding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId: String = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as CityCardHolder
        // List entries must be FlightDetail, or this cast throws.
        val item = differ.currentList[position] as FlightDetail
        val pos = cardHolder.bindingAdapterPosition
        // parentAdapter is this same adapter, since onCreateViewHolder passes this.
        val adapter = cardHolder.parentAdapter
        cardHolder.binding.apply {

            // Only the first row shows the list header
            when(pos){
                0 -> {
                    headerLayout.showView()
                    if(adapter.showDeparture == false){
                        headerText.text = adapter.context.getString(R.string.arrivals)
                    }else{
                        headerText.text = adapter.context.getString(R.string.departures)
                    }
                }
                else -> {
                    // Hiding is needed because a holder that showed the header at row 0 can be
                    // recycled for a later row.
                    headerLayout.hideView()
                }
            }



            flightCode.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Replaced on every bind so that a recycled row calls back with its current item.
            root.setOnClickListener{
                adapter.callback(item)
            }
            // Prefers flightCode, then planeNumber, else "N/A"; empty strings count as missing, so
            // flightCode "" with planeNumber "X1" shows "X1".
            val fCode = if(!item.flightCode.isNullOrEmpty()){
                item.flightCode
            }else if(!item.planeNumber.isNullOrEmpty()){
                item.planeNumber
            }else{
                "N/A"
            }

            flightCode.text = fCode

            val placeName = if(!item.departureCityCode.isNullOrEmpty()){
                item.departureCityCode
            }else{
                "N/A"
            }

            departureCode.text = placeName

            // The time shows as time(zone) with no space: departure time "10:30" with zone "UTC"
            // gives "10:30(UTC)", and a missing zone gives "10:30(N/A)".
            timeText.text = if(adapter.showDeparture ){
                val time = if(!item.departureTime.isNullOrEmpty() || !item.departureTime.isNullOrEmpty()){
                    item.departureTime
                }else{
                    "N/A"
                }
                val timeZone = if(!item.departureTimeZone.isNullOrEmpty()){
                    item.departureTimeZone
                }else{
                    "N/A"
                }
                "$time($timeZone)"
            }else{
                // The arrival time falls back from arrivalTime to arrivalTime2, then to "N/A".
                val time = if(!item.arrivalTime.isNullOrEmpty()){
                    item.arrivalTime
                }else if(!item.arrivalTime2.isNullOrEmpty()){
                    item.arrivalTime2
                }else{
                    "N/A"
                }
                val timeZone = if(!item.departureTimeZone.isNullOrEmpty()){
                    item.departureTimeZone
                }else{
                    "N/A"
                }
                "$time($timeZone)"
            }

            // An empty or null status shows "N/A", which matches none of the tint cases below.
            statusText.text = if(!item.status.isNullOrEmpty()){
                item.status
            }else{
                "N/A"
            }

            // Airline logo with a shimmer drawable shown while it loads
            Glide.with(airlineIcon.context)
                .load("https://cdn.radarbox.com/airlines/${item.airlineCode}.png")
                .placeholder(ShimmerDrawable().apply {
                    // The shimmer cycles every 800 ms between alpha 0.97 and 0.9 and starts
                    // without being triggered.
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
                .into(airlineIcon)
            // A TextView only runs a marquee while selected, so this keeps a long status scrolling
            // when marquee ellipsizing is set.
            statusText.isSelected = true

            // Matching is exact and case-sensitive against six status strings; any other value,
            // null included, sets no tint and leaves the tint the view already has.
            when(item.status){
                "landed" ->{
                    statusText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.green))
                }
                "in-flight" ->{
                    statusText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.orange))
                }
                "live" ->{
                    statusText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.blue))
                }
                "estimated" ->{
                    statusText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.orange))
                }
                "cancelled" ->{
                    statusText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.red))
                }
                "scheduled" ->{
                    statusText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.context, R.color.blue))
                }
            }
        }
    }
}
