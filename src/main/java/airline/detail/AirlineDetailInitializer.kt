/*
 * Saves the current airline at most once per code, then shows an interstitial ad. If the view
 * model reports the code as already saved, nothing happens. Otherwise an AirlineModel of code and
 * title is stored and the interstitial is shown with an AirlineBundleLambda callback.
 */
package airline.detail

import app.ads.InterstitialAdManager
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment
import app.model2.AirlineModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AirlineDetailInitializer(private val fragment: AirlineDetailFragment) {
    suspend fun initialize() {
        if (fragment.viewModel.value.isAirlineSaved(fragment.airlineCode)) return
        fragment.viewModel.value.saveAirline(
          AirlineModel(
            fragment.airlineCode,
            fragment.airlineTitle,
          )
        )
        // The save runs on the caller's dispatcher, and the ad is shown on Main after the save
        // returns.
        withContext(Dispatchers.Main) {
            InterstitialAdManager.showAd(
              fragment.requireActivity(),
              fragment.getString(R.string.interstitial_id_forward_and_back),
              true,
              false,
              AirlineBundleLambda(fragment, 1),
            )
        }
    }

    suspend fun invokeSuspend() = initialize()
}
