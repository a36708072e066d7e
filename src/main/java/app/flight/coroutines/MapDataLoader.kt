/*
 * Fetches all cities from the map fragment's view model in the caller's context, then draws routes
 * from them on the main thread.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMapData(mapFragment: MapFragment) {
    val routeData = mapFragment.trackingViewModel.getAllCities()
    withContext(Dispatchers.Main) {
        mapRoutes(mapFragment, routeData)
    }
}
