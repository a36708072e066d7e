/*
 * Hides the loading overlay, turns refresh off, waits five seconds, then refreshes the map.
 */
package app.flight.coroutines

import app.flightmap.hideView
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.delay

suspend fun MapFragment.mapLoadingDelayJob(){
        binding.loadingOverlay.hideView()
        setRefreshEnabled(false)
        delay(5000)
        refreshMap()

}
