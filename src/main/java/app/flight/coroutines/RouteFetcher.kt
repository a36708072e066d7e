/*
 * Rebuilds a flight's path for the route screen. It clears the shared flightPath and the
 * fragment's remaining and traveled point lists, fetches the route and turns each entry into a
 * LatLng. It then runs routeLoadCoroutine on the IO dispatcher. On failure it logs the error and
 * runs ViewRouteErrorTask on the main thread.
 */
package app.flight.coroutines

import android.util.Log
import com.gardarel.flightdetector.models.route.RouteModel
import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteFetcher(
    private val fragment: ViewRouteFragment,
    private val flightId: String
) {
    suspend operator fun invoke() {
        try {

            // Clearing before the fetch means a retry never appends to an older route. A failure
            // partway through the loop leaves flightPath holding only the points added so far.
            ViewRouteFragment.flightPath.clear()

            fragment.remainingPoints.clear()
            fragment.traveledPoints.clear()

            val viewModel = fragment.viewModel
            val result = viewModel.fetchFlightRoute(flightId)

            val data = result.body()?.data

            Log.d(
                "ViewRouteFragment",
                "getFlightRouteInitial: response: $data, flightid: $$flightId ",
            )

            // A null data value makes this cast throw, which sends the load to the error path.
            val routes = data as LinkedTreeMap<String, LinkedTreeMap<String, ArrayList<RouteModel>>>

            for (stage in routes.values) {
                for (info in stage.values) {

                    // Index 0 becomes the latitude and index 1 the longitude. Each must already be
                    // a Double, so an integer or string value makes the cast throw and ends the
                    // load.
                    ViewRouteFragment.flightPath.add(
                        LatLng(
                            info[0] as Double,
                            info[1] as Double
                        )
                    )
                }
            }

            // Background work
            withContext(Dispatchers.IO) {
                // routeLoadCoroutine sits inside the try, so an exception it throws is also logged
                // and followed by the error task.
                routeLoadCoroutine(fragment)
            }

        } catch (th: Throwable) {

            Log.e(
                "ViewRouteFragment",
                "Error fetching flight route",
                th
            )

            // Main thread task
            withContext(Dispatchers.Main) {
                ViewRouteErrorTask(fragment, null).invokeSuspend(Unit)
            }
        }
    }
}
