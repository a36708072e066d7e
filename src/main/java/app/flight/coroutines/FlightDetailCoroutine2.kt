/*
 * Shows an interstitial ad over the flight detail screen, passing the host activity, the ad unit
 * id from resources and a FlightDetailAction built with code 3.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import app.ads.InterstitialAdManager
import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.ui.FlightDetailFragment

class FlightDetailCoroutine2(
    val fragment: FlightDetailFragment
) {


    suspend fun run() {

        // requireActivity throws IllegalStateException when the fragment is detached, so no ad is
        // requested then.
        val activity: FragmentActivity = fragment.requireActivity()
        val adUnitId: String = fragment.getString(R.string.interstitial_id_forward_and_back)

        val j2: FlightDetailAction = FlightDetailAction(
            fragment,
            3
        )

        InterstitialAdManager.showAd(activity, adUnitId, true, false, j2)
    }
}
