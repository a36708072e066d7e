/*
 * Shows an interstitial for the forward-and-back ad unit from the flight detail fragment's
 * activity, with FlightDetailAction(fragment, 2) as its callback. FlightDetailErrorDialog holds
 * the fragment so the same call can go through its invoke method.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment
import app.ads.InterstitialAdManager

fun showFlightDetailError(fragment: FlightDetailFragment) {
    InterstitialAdManager.showAd(
        activity = fragment.requireActivity(),
        adUnitId = fragment.getString(R.string.interstitial_id_forward_and_back),
        debug = true,
        shouldInvokeCallback = false,
        callback = FlightDetailAction(fragment, 2),
    )
}

// Called as a class by the flight save.
class FlightDetailErrorDialog(private val fragment: FlightDetailFragment) {
    fun invoke() = showFlightDetailError(fragment)
}
