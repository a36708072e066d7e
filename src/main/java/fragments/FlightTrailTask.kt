package fragments

import app.flight.coroutines.MarkerRouteUpdateTask
import com.gardarel.flightdetector.ui.MapFragment
import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the route of the selected flight into ViewRouteFragment.flightPath, then redraws the trail
 * and the remaining route on the map. Any failure leaves the map without lines.
 */
class FlightTrailTask(private val fragment: MapFragment, private val fid: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            val route = fragment.flightViewModel.fetchFlightRoute(fid.toString()).body()?.data ?: return
            // Stages are objects of points [lat, lon, speed, alt], taken in map order.
            val points = ArrayList<LatLng>()
            for (stage in route.values) {
                for (point in (stage as Map<*, *>).values) {
                    val values = point as List<*>
                    points.add(LatLng((values[0] as Number).toDouble(), (values[1] as Number).toDouble()))
                }
            }
            withContext(Dispatchers.Main) {
                ViewRouteFragment.flightPath.clear()
                ViewRouteFragment.flightPath.addAll(points)
            }
            withContext(Dispatchers.Main, MarkerRouteUpdateTask(null, fragment, fid) as suspend CoroutineScope.() -> Unit)
        }
    }
}
