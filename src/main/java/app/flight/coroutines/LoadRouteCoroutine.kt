/*
 * Fetches a flight's route and rebuilds the shared route state from it: the map fragment's points
 * and markers, the path list and the speed and altitude list are cleared, then refilled point by
 * point. It then runs speedAltBlock on the IO dispatcher and routeLabelBlock on the main
 * dispatcher, in that order.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.route.RouteModel
import com.gardarel.flightdetector.models.route.SpeedAltModel
import com.gardarel.flightdetector.models.upModel.LiveRouteModel
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadRouteCoroutine(mainFrag: MapFragment, id: String) {
    mainFrag.isLoading = true
    try {

        val response = mainFrag.flightViewModel().fetchFlightRoute(id)
        val body: LiveRouteModel? = response.body()
        val data = body?.data
        val summaryList = MapFragment.debugLog
        // Clearing all four lists before parsing keeps points from a previously loaded flight out
        // of the new route.
        mainFrag.routePoints().clear()
        mainFrag.routeMarkers().clear()
        ViewRouteFragment.flightPath.clear()
        FlightDetailFragment.speedAltModels.clear()
        // A null body or data makes this cast throw, and the catch below then only resets
        // isLoading.
        val dataset = data as LinkedTreeMap<String, LinkedTreeMap<String, ArrayList<RouteModel>>>
        var speedStr: String
        var altStr: String
        var speedInt: Int
        var altInt: Int
        var dlat: Double
        var dlng: Double
        for (routes in dataset.values) {
            for (pointField in routes.values) {
                // entries 0 and 1 hold the position, 2 and 3 speed and altitude
                if (!((pointField[2] as String).length == 0)) {
                    if (!((pointField[3] as String).length == 0)) {
                        val speedAltList = FlightDetailFragment.speedAltModels
                        speedStr = pointField[2] as String
                        altStr = pointField[3] as String
                        speedInt = speedStr.toInt()
                        altInt = altStr.toInt()
                        speedAltList.add(SpeedAltModel(speedInt, altInt))
                    }
                }
                val pathList = ViewRouteFragment.flightPath
                dlat = pointField[0] as Double
                dlng = pointField[1] as Double
                pathList.add(LatLng(dlat, dlng))
            }
        }
        withContext(Dispatchers.IO) { speedAltBlock() }
        withContext(Dispatchers.Main) { routeLabelBlock(mainFrag, id) }
    } catch (e: Throwable) {
        mainFrag.isLoading = false
    }
    return
}
