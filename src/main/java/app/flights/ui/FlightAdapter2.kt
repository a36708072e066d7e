package app.flights.ui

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
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.flight.FlightDetail
import utils.ViewUtils

class FlightAdapter2(
    val showDeparture : Boolean,
    val context: Context,
    val callback: (FlightDetail) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The differ owns the displayed list, and every read below goes through differ.currentList.
     */
    val differ = AsyncListDiffer(this, FlightDiffCallback(1))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_2, parent, false)
        // viewId always holds the id being checked when a lookup returns null, so the exception
        // below names the exact missing view.
        var viewId: Int = R.id.airline_icon
        val airlineIcon: ImageView? = T8.l.g(R.id.airline_icon, view)
        if (airlineIcon != null) {
            viewId = 2131362056
            // This id and two others below are only checked for presence. Their views are not
            // passed into CityBinding.
            if (T8.l.g<TextView>(2131362056, view) != null) {
                viewId = 2131362233
                if (T8.l.g<TextView>(2131362233, view) != null) {
                    viewId = R.id.flight_code
                    val flightCode: TextView? = T8.l.g(R.id.flight_code, view)
                    if (flightCode != null) {
                        viewId = R.id.header_text
                        val headerText: TextView? = T8.l.g(R.id.header_text, view)
                        if (headerText != null) {
                            viewId = R.id.time_text
                            val timeText: TextView? = T8.l.g(R.id.time_text, view)
                            if (timeText != null) {
                                viewId = R.id.departure_code
                                val departureCode: TextView? = T8.l.g(R.id.departure_code, view)
                                if (departureCode != null) {
                                    viewId = R.id.header_layout
                                    val headerLayout: LinearLayout? = T8.l.g(R.id.header_layout, view)
                                    if (headerLayout != null) {
                                        viewId = 2131363337
                                        if (T8.l.g<TextView>(2131363337, view) != null) {
                                            viewId = R.id.status_text
                                            val statusText: TextView? = T8.l.g(R.id.status_text, view)
                                            if (statusText != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast throws.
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
        // This is reached only when a lookup returned null. For example, a missing status_text
        // view puts its resource name into the message.
        val missingId: String = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cardHolder = holder as CityCardHolder
        val item = differ.currentList[position] as FlightDetail
        // The header decision uses the holder's bindingAdapterPosition, not the position argument.
        val pos = cardHolder.bindingAdapterPosition
        val adapter = cardHolder.parentAdapter
        cardHolder.binding.apply {

            // Only the first row shows the list header
            when(pos){
                0 -> {
                    ViewUtils.showView(headerLayout)
                    if(adapter.showDeparture == false){
                        headerText.text = adapter.context.getString(R.string.arrivals)
                    }else{
                        headerText.text = adapter.context.getString(R.string.departures)
                    }
                }
                else -> {
                    // Hiding must be explicit because a recycled holder that was row 0 still has
                    // its header showing.
                    ViewUtils.hideView(headerLayout)
                }
            }



            // This assignment replaces all paint flags with the underline flag alone.
            flightCode.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            root.setOnClickListener{
                adapter.callback(item)
            }
            // The fallback order is flightCode, then planeNumber, then "N/A". Empty strings count
            // as missing.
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

            // The text has the form "time(zone)", for example "10:30(UTC)". A missing part becomes
            // "N/A", so with no data it reads "N/A(N/A)".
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

            statusText.text = if(!item.status.isNullOrEmpty()){
                item.status
            }else{
                "N/A"
            }

            // Airline logo with a shimmer drawable shown while it loads
            Glide.with(airlineIcon.context)
                .load("https://cdn.radarbox.com/airlines/${item.airlineCode}.png")
                .k(ShimmerDrawable().apply {
                    setShimmer(
                        com.facebook.shimmer.b_2()
                            .o(800L)
                            .l(0.97f)
                            .p(0.9f)
                            .m(0)
                            .k(true)
                            .d()
                    )
                })
                .into(airlineIcon)
            // TextView marquee scrolling only runs while the view is selected.
            statusText.isSelected = true

            // The match is exact and case-sensitive. Any other value, including null, leaves the
            // tint the view already had, which on a recycled row comes from an earlier item.
            when(item.status){
                "landed" ->{
                    statusText.setBackgroundTintList(o0.b_2.getColorStateList(adapter.context, R.color.green))
                }
                "in-flight" ->{
                    statusText.setBackgroundTintList(o0.b_2.getColorStateList(adapter.context, R.color.orange))
                }
                "live" ->{
                    statusText.setBackgroundTintList(o0.b_2.getColorStateList(adapter.context, R.color.blue))
                }
                "estimated" ->{
                    statusText.setBackgroundTintList(o0.b_2.getColorStateList(adapter.context, R.color.orange))
                }
                "cancelled" ->{
                    statusText.setBackgroundTintList(o0.b_2.getColorStateList(adapter.context, R.color.red))
                }
                "scheduled" ->{
                    statusText.setBackgroundTintList(o0.b_2.getColorStateList(adapter.context, R.color.blue))
                }
            }
        }
    }
}
