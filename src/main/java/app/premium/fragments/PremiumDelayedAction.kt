/*
 * Suspends for AppConfig.delaySeconds seconds (3 becomes 3000 ms), then shows the current state's
 * delayedView; cancelling the coroutine during the delay skips it.
 */
package app.premium.fragments

import app.flightmap.AppConfig
import app.flightmap.ViewUtils.showView
import com.gardarel.flightdetector.ui.premium.BrandPremium
import kotlinx.coroutines.delay

class PremiumDelayedAction(private val `$this_run`: BrandPremium) {
    suspend fun run() {
        delay(AppConfig.delaySeconds * 1000L)
        showView(`$this_run`.currentState().delayedView)
    }
}
