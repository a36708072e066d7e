package app.flight.coroutines

import app.ads.InterstitialAdManager
import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.ui.FlightDetailFragment

class FlightDetailCoroutine2(
    val fragment: FlightDetailFragment
) {


    suspend fun run() {

        // requireActivity() throws if the fragment is detached before the ad is requested.
        val activity: FragmentActivity = fragment.requireActivity()
        val adUnitId: String = fragment.getString(2132017769)

        val j2: FlightDetailAction = FlightDetailAction(
            fragment,
            3
        )

        // FlightDetailAction with 3 is handed over as the callback for this ad call.
        InterstitialAdManager.showAd(activity, adUnitId, true, false, j2)
    }
}
