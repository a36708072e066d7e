/*
 * Replaces a row's shimmer with the fetched flight detail. It hides the shimmer and overlay and
 * shows the content group. Then, only for a successful response with a body, it fills each text
 * view from SimpleFlight. A field shows "N/A" when it is null or empty, and several fields try a
 * chain of fallbacks. Finally it tints the status badge by the status string. It touches views, so
 * it must run on the main thread, which FlightDetailLoader ensures.
 */
package app.flights.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight
import com.gardarel.flightdetector.models.upModel.SimpleFlightDetail
import retrofit2.Response

/**
 * The adapter is used only to reach the fragment's context for colour lookups.
 */
class FlightDetailBinder(
    private val viewHolder: FlightViewHolder,
    private val result: Response<SimpleFlightDetail>,
    private val adapter: FlightAdapter,
    ) {
        fun bind() {
            with(viewHolder.binding) {
                // Visibility changes before the result is checked. On an unsuccessful response or
                // a null body, the group is shown with only the texts set earlier, such as the
                // cities from onBindViewHolder.
                hideView(shimmerLayout)
                showView(groupView)
                hideView(overlayView)
                if (result.isSuccessful) {
                    result.body()?.let {
                        // A null data throws NullPointerException. Because bind runs inside the
                        // loader's runCatching, the loader's failure branch then runs
                        // LoadDetailsCoroutine.
                        val data : SimpleFlight = it.data!!
                        subtitleText.text = if (!data.alna.isNullOrEmpty()) data.alna else "N/A"
                        // Uses fnia first, then cs, then "N/A".
                        artistText.text = if (!data.fnia.isNullOrEmpty()) data.fnia
                        else if (!data.cs.isNullOrEmpty()) data.cs
                        else "N/A"
                        dateText.text = if (!data.aporgci.isNullOrEmpty()) data.aporgci else "N/A"
                        (bottomView as TextView).text = if (!data.apdstci.isNullOrEmpty()) data.apdstci else "N/A"
                        // Both day and year must be present. If either is null or empty, the whole
                        // field shows "N/A".
                        durationText.text = if (!data.day.isNullOrEmpty() && !data.year.isNullOrEmpty()) "${data.day} ${data.year}"
                        else "N/A"
                        titleText.text= if (!data.status.isNullOrEmpty()) data.status else "N/A"
                        // Takes the first non-empty value of depe, deps and departure.
                        countText.text = if (!data.depe.isNullOrEmpty()) data.depe
                        else if (!data.deps.isNullOrEmpty()) data.deps
                        else if (!data.departure.isNullOrEmpty()) data.departure
                        else "N/A"


                        (actionView as TextView).text = if (!data.arre.isNullOrEmpty()) data.arre
                        else if (!data.arrs.isNullOrEmpty()) data.arrs
                        else if (!data.arrival.isNullOrEmpty()) data.arrival
                        else "N/A"
                        // A scheduled flight shows departureRelative first. Any other status, for
                        // example "landed" with both fields set, shows arrivalRelative first.
                        timeText.text = if(data.status == "scheduled") {
                            if (!data.departureRelative.isNullOrEmpty()) data.departureRelative
                            else if (!data.arrivalRelative.isNullOrEmpty()) data.arrivalRelative
                            else "N/A"
                        } else {
                            if (!data.arrivalRelative.isNullOrEmpty()) data.arrivalRelative
                            else if (!data.departureRelative.isNullOrEmpty()) data.departureRelative
                            else "N/A"
                        }

                        ratingText.text = if (!data.aporgia.isNullOrEmpty()) data.aporgia else "N/A"
                        extraText.text = if (!data.apdstia.isNullOrEmpty()) data.apdstia else "N/A"

                        // scheduled and live use purple, estimated and in-flight use config,
                        // cancelled uses redDark and landed uses greenUpdated. Any other status
                        // leaves the holder's previous tint unchanged. requireContext throws if
                        // the fragment is no longer attached.
                        when(data.status){
                            "scheduled" -> {
                                titleText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.fragment.requireContext(),
                                    R.color.purple))
                            }
                            "estimated" -> {
                                titleText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.fragment.requireContext(),
                                    R.color.config))
                            }
                            "in-flight" -> {
                                titleText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.fragment.requireContext(),
                                    R.color.config))
                            }
                            "live" -> {
                                titleText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.fragment.requireContext(),
                                    R.color.purple))
                            }
                            "cancelled" -> {
                                titleText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.fragment.requireContext(),
                                    R.color.redDark))
                            }
                            "landed" -> {
                                titleText.setBackgroundTintList(ContextCompat.getColorStateList(adapter.fragment.requireContext(),
                                    R.color.greenUpdated))
                            }
                        }
                    }
                }
            }
        }

}
