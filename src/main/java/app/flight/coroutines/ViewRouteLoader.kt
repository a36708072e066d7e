/*
 * Loads a flight's route track for the route screen. The fetched rows fill the shared point list
 * and the speed/altitude list, and then a point step and a drawing step follow. isDataLoaded is
 * set before the request and is reset only on failure.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.route.RouteModel
import com.gardarel.flightdetector.models.route.SpeedAltModel
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadViewRoute(viewRouteFragment: ViewRouteFragment, flightCallsign: String) {
    try {
        viewRouteFragment.isDataLoaded = true
        val response = viewRouteFragment.flightViewModel.fetchFlightRoute(flightCallsign)
        val routeResponse = response.body()
        val dataa = routeResponse?.data
        // All four lists are cleared first, so a reload never appends to an earlier route. Two of
        // the lists live on companion objects, so every instance sees them.
        viewRouteFragment.remainingPoints.clear()
        viewRouteFragment.traveledPoints.clear()
        ViewRouteFragment.allRoutePoints.clear()
        FlightDetailFragment.speedAltModels.clear()

        // each row holds latitude, longitude, speed and altitude
        for (j in (dataa as LinkedTreeMap<String, LinkedTreeMap<String, ArrayList<RouteModel>>>).values) {
            for (rowData in j.values) {
                // Speed/altitude is kept only when both fields are non-empty, so speedAltModels
                // can be shorter than allRoutePoints, which gains a point for every row.
                if ((rowData[2] as String).isNotEmpty() && (rowData[3] as String).isNotEmpty()) {
                    FlightDetailFragment.speedAltModels.add(
                        SpeedAltModel(
                            (rowData[2] as String).toInt(),
                            (rowData[3] as String).toInt()
                        )
                    )
                }
                ViewRouteFragment.allRoutePoints.add(
                    LatLng(
                        rowData[0] as Double,
                        rowData[1] as Double
                    )
                )
            }
        }
        // The IO point step finishes before the Main drawing step begins.
        withContext(Dispatchers.IO) {
            routePointsLoader(viewRouteFragment)
        }
        withContext(Dispatchers.Main) {
            viewRoutePolylineJob(viewRouteFragment)
        }
    } catch (e: Throwable) {
        // After the call, the flag stays true only if no step threw.
        viewRouteFragment.isDataLoaded = false
    }
}

// The split of the route and the drawing step, written as Java coroutine classes.
private fun routePointsLoader(fragment: ViewRouteFragment) = RoutePointsLoader(fragment, null).invokeSuspend(Unit)

private fun viewRoutePolylineJob(fragment: ViewRouteFragment) = ViewRoutePolylineJob(fragment, null).invokeSuspend(Unit)
