/*
 * Sets the flight detail screen's scheduled-time text to the sch_dash string; it never suspends
 * even though it is declared suspend.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment

suspend fun flightDetailTextCoroutine(fragment: FlightDetailFragment) {
    val binding = fragment.binding
    val bindingView = binding.flightScheduledTxt
    val string = fragment.getString(R.string.sch_dash)
    bindingView.setText(string)
}
