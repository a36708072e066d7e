/*
 * Hides the loading overlay, waits five seconds, then refreshes the map without touching refresh
 * enablement.
 */
package app.flight.coroutines

import app.flightmap.hideView
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.delay

suspend fun MapFragment.mapRefreshDelayJob(){
        binding.loadingOverlay.hideView()
        delay(5000)
        refreshMap()
}
