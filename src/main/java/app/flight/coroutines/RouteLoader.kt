/*
 * Fetches a flight's route through the playback view model and rebuilds shared route lists from
 * the response. It then runs endpoint loading on the IO dispatcher and a polyline refresh on the
 * main dispatcher. All four lists are cleared before parsing starts. The whole sequence runs in
 * runCatching, and on failure only isRefreshing is reset.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.route.SpeedAltModel
import com.gardarel.flightdetector.models.upModel.LiveRouteModel
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteLoader(
    private val playback: PlaybackFragment,
    private val flightNumber: String
){
    suspend fun load() {
        runCatching {

            val flightId = flightNumber

            // Set before the fetch. Only the failure branch sets it back to false.
            playback.isRefreshing = true

            val responseBody = playback.viewModel.fetchFlightRoute(flightId)

            val route = responseBody.body()
            val data = route?.data

            // All four lists are cleared before the cast and parse. If parsing throws partway,
            // they stay partly filled.
            val arrayListAllLatLng = playback.lazyOverlays
            arrayListAllLatLng.clear()
            playback.pointsList.clear()
            com.gardarel.flightdetector.ui.ViewRouteFragment.flightPath.clear()
            com.gardarel.flightdetector.ui.FlightDetailFragment.speedAltModels.clear()

            // Expects a map of maps whose values are arrays: index 0 and 1 are Doubles for LatLng,
            // index 2 and 3 are Strings parsed with toInt. Any other shape throws and ends up in
            // getOrElse.
            val dataMap = data as LinkedTreeMap<String, LinkedTreeMap<String, ArrayList<Any>>>

            for (values in dataMap.values) {
                for (latLngData in values.values) {
                    // A SpeedAltModel is added only when both strings are non-empty, but every
                    // point joins flightPath. So one point with an empty index 2 makes flightPath
                    // one entry longer than speedAltModels.
                    if ((latLngData[2] as String).isNotEmpty()){
                        if ((latLngData[3] as String).isNotEmpty()){
                            com.gardarel.flightdetector.ui.FlightDetailFragment.speedAltModels.add(SpeedAltModel((latLngData[2] as String).toInt(), (latLngData[3] as String).toInt()))
                        }
                    }
                    com.gardarel.flightdetector.ui.ViewRouteFragment.flightPath.add(LatLng(latLngData[0] as Double, latLngData[1] as Double))
                }
            }

            // Runs only after both lists are filled, and before the polyline refresh below.
            withContext(Dispatchers.IO){
                RouteEndpointsLoader(playback, null).invokeSuspend(Unit)
            }

            withContext(Dispatchers.Main){
                PolylineRefresher(playback, flightId, null).invokeSuspend(Unit)
            }

        }.getOrElse {
            // isRefreshing is reset only here. A successful run leaves it true.
            playback.isRefreshing = false
        }
    }
}
