/*
 * Handles results for AirportDetailFragment. Kinds 1 and 3 take a flight id and open the flight
 * detail screen, and every other kind navigates up.
 */
package airline.detail

import com.gardarel.flightdetector.R
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import app.flightmap.AppConfig
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment

/**
 * Callbacks used by the AirportDetailFragment; cases 1 and 3 open the flight whose id they receive.
 */
internal class AirportDetailCallback(
  private val fragment: AirportDetailFragment,
  private val i: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (i) {
            1, 3 -> {
                // The value must be a String, or the cast throws.
                val flightId = value as String
                // Clearing the cached flight, track and info before navigating keeps the detail
                // screen from reusing the previous flight's data.
                AppConfig.cachedFlight = null
                AppConfig.cachedFlightTrack = null
                AppConfig.cachedFlightInfo = null
                val bundle = Bundle()
                bundle.putString("fid", flightId)
                fragment.navigate(R.id.flightDetailFragment, null, bundle)
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
