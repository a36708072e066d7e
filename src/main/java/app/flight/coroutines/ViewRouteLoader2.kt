/*
 * Resets the route map and shows the flight detail card. The card is filled from the full detail
 * in AppConfig when present; otherwise a header coroutine runs for the simple flight. Any failure
 * hides the loading view and shows a toast.
 */
package app.flight.coroutines

import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight
import com.gardarel.flightdetector.ui.ViewRouteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads flight detail header + route.
 *
 * @param fragment host
 */
class ViewRouteLoader2(private val fragment: ViewRouteFragment) {
    suspend fun run() {
        runCatching {
            fragment.map?.clear()
            fragment.refreshPosition(fragment)
            fragment.showDetailCard(true)

            val detail = AppConfig.flightDetail
            if (detail != null) {
                fragment.setDetailCard(detail)
            } else {
                val simple: SimpleFlight? = AppConfig.simpleFlight
                // If both AppConfig values are null, nothing more is done after the card is shown.
                simple?.let {
                    // This runs in the fragment's lifecycle scope, so its exceptions are not
                    // caught by the surrounding runCatching.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        ViewRouteHeaderCoroutine(fragment, it, null).invokeSuspend(Unit)
                    }
                }
            }
        }.onFailure {
            hideView(fragment.binding.loadingView)
            fragment.showToast(fragment.getString(R.string.missingFlightInfo2))
        }
    }
}
