/*
 * After a 200 ms pause, fills one group of rows on the flight detail screen, chosen by
 * pendingCode, and then resets pendingCode to 0. Data comes from flightDetail when it is set and
 * otherwise from simpleFlight. If both are null, nothing is shown, but the code is still cleared.
 * Each group hides its loaders and writes its texts, using "N/A" for null or empty values. The
 * speed/altitude group starts more work on lifecycleScope instead of filling text.
 */
package app.flight.coroutines

import app.flightmap.ViewUtils
import app.flightmap.hideView
import app.flightmap.showView
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun FlightDetailFragment.flightDetailUpdater3() {
    // Both sources are read only after this pause, so values assigned while it runs are the ones
    // shown.
    delay(200L)
    val detail = flightDetail
    val simple = simpleFlight
    when {
        // flightDetail wins whenever it is non-null; the simpleFlight branch runs only when
        // flightDetail is null.
        detail != null -> when (pendingCode) {
            // Heading, squawk and FIR
            1 -> {
                ViewUtils.run {
                    hideView(binding.headingLoader)
                    hideView(binding.squawkLoader)
                    hideView(binding.firLoader)
                }
                // Keeps the first three characters and adds a degree sign, so "2745" becomes
                // "274°" and "90" becomes "90°".
                binding.headingText.text = detail.heading.takeUnless { it.isNullOrEmpty() }?.let { h -> StringBuilder().apply {
                    append(h.take(3))
                    append("°")
                }.toString() } ?: "N/A"
                binding.squawkText.text = detail.sq.takeUnless { it.isNullOrEmpty() } ?: "N/A"
                binding.firText.text = detail.fir.takeUnless { it.isNullOrEmpty() } ?: "N/A"
            }
            // Seatmap
            2 -> {
                // seatsConf is split on "|"; with "a|120|b|3-3", seatsText gets "120" and
                // seatsConfText gets "3-3". With fewer than four parts nothing is written and
                // seatsLoader stays visible. A missing seatsConf hides only seatmapLoader.
                val firstOrNull = detail.seatmaps?.seatsConf?.let { conf -> conf.split("|") }
                if (firstOrNull == null)
                    ViewUtils.hideView(binding.seatmapLoader)
                else {
                    if (firstOrNull.size >= 4) {
                        binding.seatsConfText.text = firstOrNull[3]
                        binding.seatsText.text = firstOrNull[1]
                        ViewUtils.hideView(binding.seatsLoader)
                    }
                }
            }
            // Speed/Altitude
            3 -> {
                // When speedAltModels is empty, the loader stays up and the layout stays hidden.
                if (FlightDetailFragment.speedAltModels.isNotEmpty()) {
                    hideView(binding.speedAltitudeLoader)
                    showView(binding.speedAltitudeLayout)
                    lifecycleScope.launch(Dispatchers.Main) { FlightDetailSetupTask(this@flightDetailUpdater3).run() }
                }
            }
            // Weather
            4 -> {
                ViewUtils.run {
                    hideView(binding.temperatureLoader)
                    hideView(binding.windLoader)
                }
                val temperatureText =
                    if (AppConfig.sharedPreferences.getBoolean("tempUnit", true)) {
                        detail.temperature.takeUnless { it.isNullOrEmpty() } ?: "N/A"
                    } else
                        FlightDetailFragment.formatTemperature(detail.temperature?.toDoubleOrNull())

                binding.temperatureText.text = temperatureText
                // Only the wind direction is checked for emptiness; direction "270" with speed
                // "12" gives "270/12kts".
                binding.windText.text = detail.windDirection.takeUnless { it.isNullOrEmpty() }?.let { wd -> "$wd/${detail.windSpeed}kts" } ?: "N/A"
            }
            // Date
            5 -> {
                ViewUtils.hideView(binding.flightDateLoader)
                binding.flightDateText.text = detail.ffDate.takeUnless { it.isNullOrEmpty() } ?: "N/A"
            }
            else -> {}
        }
        simple != null -> when (pendingCode) {
            // Heading, squawk and FIR
            1 -> {
                ViewUtils.run {
                    hideView(binding.headingLoader)
                    hideView(binding.squawkLoader)
                    hideView(binding.firLoader)
                }
                // hd is compared through its string form, and the first three characters of that
                // string get the degree sign.
                binding.headingText.text = simple.hd.takeIf { it.toString().length > 0 }?.let { hd -> StringBuilder().apply {
                    append(hd.toString().take(3))
                    append("°")
                }.toString() } ?: "N/A"
                binding.squawkText.text = simple.sq.takeUnless { it.isNullOrEmpty() } ?: "N/A"
                binding.firText.text = simple.fir.takeUnless { it.isNullOrEmpty() } ?: "N/A"

            }
            // Seatmap
            2 -> ViewUtils.hideView(binding.seatmapLoader)
            // Speed/Altitude
            3 -> {
                ViewUtils.run {
                    hideView(binding.speedAltitudeLoader)
                    showView(binding.speedAltitudeLayout)
                }
                val fid = simple.fid.toString()
                // The id is taken as a string before the launch. Unlike the flightDetail path,
                // this one shows the layout without checking speedAltModels.
                lifecycleScope.launch(Dispatchers.IO) { FlightSpeedLoader(fragment = this@flightDetailUpdater3, flightId = fid)() }

            }
            // Weather
            4 -> {
                ViewUtils.run {
                    hideView(binding.temperatureLoader)
                    hideView(binding.windLoader)
                }
                val temperatureText = if (AppConfig.sharedPreferences.getBoolean("tempUnit", true)) {
                    simple.wxairtemp.takeUnless { it.isNullOrEmpty() } ?: "N/A"
                } else
                    FlightDetailFragment.formatTemperature(simple.wxairtemp?.toDoubleOrNull())

                binding.temperatureText.text = temperatureText
                binding.windText.text = simple.wxwdir.takeUnless { it.isNullOrEmpty() }?.let { wd -> "$wd/${simple.wxwspd}kts" } ?: "N/A"


            }
            // Date
            5 -> {
                ViewUtils.hideView(binding.flightDateLoader)
                binding.flightDateText.text = simple.day.takeUnless { it.isNullOrEmpty() } ?: "N/A"
            }
            else -> {}
        }
    }
    // Clearing the code means a later call made without setting a new code hits the empty else
    // branches.
    pendingCode = 0
}
