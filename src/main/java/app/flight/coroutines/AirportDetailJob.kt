/*
 * Fills the map fragment's airport panel from an airport detail model and does nothing when that
 * model is null. It hides the shimmer, shows the detail layout and stores the data in AppConfig.
 * It then writes the name, ICAO, country, local time and temperature, showing "N/A" for empty
 * values, and loads a flag image with Glide. Because it touches views directly, the caller has to
 * run it on the main thread.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.AirportDetailUpModel
import com.gardarel.flightdetector.ui.MapFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showView
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import kotlinx.coroutines.CoroutineScope

class AirportDetailJob(
    private val model: AirportDetailUpModel?,
    private val fragment: MapFragment
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model?.let {
            hideView(fragment.binding.airportShimmer)
            fragment.binding.airportDetailLayout.showView()
            // This runs before the null check on data, so a model whose data is null also sets
            // AppConfig.airportDetail to null.
            AppConfig.airportDetail = it.data
            it.data?.apply {
                // A TextView has to be selected for a marquee ellipsize, if the layout sets one,
                // to scroll a long name.
                fragment.binding.tvAirportName.isSelected = true
                fragment.binding.tvAirportName.text = name.ifEmpty {
                    "N/A"
                }
                fragment.binding.tvIcao.text = icao.ifEmpty {
                    "N/A"
                }
                fragment.binding.tvCountry.text = country.ifEmpty {
                    "N/A"
                }
                // wt is read as epoch milliseconds and formatted as 12-hour time in the default
                // zone; for example, "0" in UTC gives "12:00 AM".
                fragment.binding.tvLocalTime.text = if (wt.isNullOrEmpty()) {
                    "N/A"
                } else {
                    val calendar = Calendar.getInstance().also { c ->
                        c.timeInMillis = wt.toLong()
                    }
                    val sdf = SimpleDateFormat("hh:mm aa").format(calendar.time)
                    sdf
                }
                // For example, temp "21" is shown as "21°C".
                fragment.binding.tvTemperature.text = if (temp.isNullOrEmpty()) {
                    "N/A"
                } else "${temp.plus("°C")}"
                // Upper-casing with Locale.ROOT keeps letters such as "i" from changing under a
                // Turkish locale; for example, "gr" builds ".../GR/flat/64.png".
                val url =
                    "https://flagsapi.com/${country_code.uppercase(Locale.ROOT)}/flat/64.png"
                Glide.with(fragment.binding.ivFlag.context).load(url).placeholder(
                    ShimmerDrawable().also {
                        it.setShimmer(
                            Shimmer.AlphaHighlightBuilder().setDuration(800).setBaseAlpha(0.97f).setHighlightAlpha(0.9f)
                                .setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true).build()
                        )
                    }
                ).into(fragment.binding.ivFlag)
            }
        }
    }

}
