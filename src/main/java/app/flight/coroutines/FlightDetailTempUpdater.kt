/*
 * Writes temperature text from two Retrofit responses into a FlightDetailFragment's binding. Each
 * successful response body is turned into a string and split on "temp=", and the text after that
 * marker becomes a label. The current label is always shown in Celsius. The pending value follows
 * the "tempUnit" preference, and it also fills the alternate pending label while that label still
 * reads "N/A".
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import retrofit2.Response
import com.gardarel.flightdetector.ui.FlightDetailFragment

class FlightDetailTempUpdater(
    private val currentState: Response<Any>,
    private val fragment: FlightDetailFragment,
    private val pendingState: Response<Any>
) {
    fun update() {
        // This branch ignores the tempUnit preference, so the current temperature is always shown
        // in Celsius.
        if (currentState.isSuccessful) {
            currentState.body()?.let { data ->
                val toks = data.toString().split("temp=")
                if (toks.size > 1) {
                    // The text after "temp=" has its first four characters dropped before "°C" is
                    // appended; a payload without "temp=" splits into one token and is skipped.
                    fragment.binding.currentTempText.text = "${toks[1].drop(4)}°C"
                }
            }
        }

        if (pendingState.isSuccessful) {
            pendingState.body()?.let { data ->
                val toks = data.toString().split("temp=")
                if (toks.size > 1) {
                    // tempUnit defaults to true, so Celsius is shown when the preference was never
                    // set; the Fahrenheit branch parses the trimmed text as a Double.
                    val display = if (AppConfig.sharedPreferences.getBoolean("tempUnit", true)) {
                        "${toks[1].drop(4)}°C"
                    } else {
                        // If the text is not a number, return@let leaves the whole body block, so
                        // neither pending label is changed.
                        FlightDetailFragment.toFahrenheitString(toks[1].drop(4).toDoubleOrNull() ?: return@let)
                    }
                    fragment.binding.pendingTempText.text = display
                }
                // A value already written to the alternate label is kept, because it is only
                // filled while it still shows "N/A".
                if (toks.size > 1 && fragment.binding.pendingTempAltText.text.toString() == "N/A") {
                    val display = if (AppConfig.sharedPreferences.getBoolean("tempUnit", true)) {
                        "${toks[1].drop(4)}°C"
                    } else {
                        FlightDetailFragment.toFahrenheitString(toks[1].drop(4).toDoubleOrNull() ?: return@let)
                    }
                    fragment.binding.pendingTempAltText.text = display
                }
            }
        }
    }
}
