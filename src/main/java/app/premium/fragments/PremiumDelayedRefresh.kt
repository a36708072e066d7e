/*
 * Waits AppConfig.delaySeconds seconds in milliseconds, then shows delayedView; binding must be
 * non-null by then, or the !! throws.
 */
package app.premium.fragments

import app.flightmap.AppConfig
import app.flightmap.ViewUtils.showView
import com.gardarel.flightdetector.ui.premium.PremiumFragment
import kotlinx.coroutines.delay

class PremiumDelayedRefresh(private val `$this_run`: PremiumFragment) {
    suspend fun run() {
        delay(AppConfig.delaySeconds * 1000L)
        showView(`$this_run`.binding!!.delayedView)
    }
}
