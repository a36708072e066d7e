/*
 * Fills the playback screen's airport panel from an airport response. It hides the details layout,
 * shows the content layout and stores the data in the shared AppConfig.airportDetail. It then
 * writes each text field, with "N/A" standing in for a null or empty value. A null model changes
 * nothing.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showView
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.models.upModel.AirportDetailUpModel
import com.gardarel.flightdetector.ui.PlaybackFragment
import java.text.SimpleDateFormat
import java.util.Calendar

suspend fun PlaybackFragment.bindAirportDetailJob(model: AirportDetailUpModel?) {
    model?.let { it ->
            binding.detailsLayout.hideView()
            binding.contentLayout.showView()
            val data = it.data
            // Assigned before the null check, so a response with null data sets the shared value
            // to null and leaves the fields as they were.
            AppConfig.airportDetail = data
            if (data != null) {

                binding.nameText.isSelected = true
                binding.nameText.text =
                    if (data.name.isNullOrEmpty()) "N/A" else data.name

                binding.icaoText.text =
                    if (data.icao.isNullOrEmpty()) "N/A" else data.icao

                binding.countryText.text =
                    if (data.country.isNullOrEmpty()) "N/A" else data.country

                val dateStr = if (!data.wt.isNullOrEmpty()) {

                    // wt is read as epoch milliseconds in the device's default time zone; for
                    // example 3600000 shows as 01:00 AM on a device set to UTC.
                    val timestamp = data.wt.toLong()
                    val calendar = Calendar.getInstance()
                    calendar.apply {
                        timeInMillis = timestamp
                    }
                    val sdf = SimpleDateFormat("hh:mm aa")
                    sdf.format(calendar.time)
                } else "N/A"
                binding.localTimeText.text = dateStr

                binding.temperatureText.text =
                    if (data.temp.isNullOrEmpty()) "N/A" else "${data.temp}°C"

                val flagRequest = Glide.with(binding.flagImage.context)
                    .load("https://flagsapi.com/" + data.country_code.uppercase() + "/flat/64.png")
                // Shimmer shown while the flag image loads
                val shimmerDrawable = ShimmerDrawable()
                shimmerDrawable.setShimmer(
                    Shimmer.AlphaHighlightBuilder()
                        .setDuration(800L)
                        .setBaseAlpha(0.97f)
                        .setHighlightAlpha(0.9f)
                        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                        .setAutoStart(true)
                        .build()
                )
                // The shimmer placeholder animates by itself because autostart is set, until Glide
                // replaces it with the flag fetched using the upper-cased country code.
                flagRequest.placeholder(shimmerDrawable).into(binding.flagImage)

        }
    }
}
