package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment
import app.ads.InterstitialAdManager

fun showFlightDetailError(fragment: FlightDetailFragment) {
    // Shows an interstitial, then runs FlightDetailAction with action 2 as the completion
    // callback.
    InterstitialAdManager.showAd(
        activity = fragment.requireActivity(),
        requiredView = fragment.getString(2132017769),
        isForward = true,
        isShowrecentAd = false,
        onComplete = FlightDetailAction(fragment, 2),
    )
}
