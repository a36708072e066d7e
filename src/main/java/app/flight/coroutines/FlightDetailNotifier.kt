/*
 * Shows a toast with the journey-shared string on a flight detail fragment; FlightDetailNotifier
 * holds the fragment so that call can go through invoke.
 */
package app.flight.coroutines

import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment

fun notifyFlightDetail(fragment: FlightDetailFragment) {
    val message = fragment.getString(R.string.journey_shared)
    fragment.showToast(message)
}

// Called as a class by the flight save.
class FlightDetailNotifier(private val fragment: FlightDetailFragment) {
    fun invoke() = notifyFlightDetail(fragment)
}
