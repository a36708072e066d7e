/*
 * Loads nearby flights for the AR screen. It empties the activity's flight list, fetches planes
 * for its map model, and, when the body holds data whose first item is not null, hands each entry
 * of that item to the main thread before a main-thread refresh. Any throwable, including a failed
 * cast, goes to onLoadFailed.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightArActivity
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightArLoader(val activity: FlightArActivity) {
    suspend fun load() {
        try {
            activity.flights.clear()
            val viewModel = activity.viewModel
            val fetchNearbyPlanes = viewModel.fetchNearbyPlanes(activity.mapModel)
            // A null body or null data ends the load quietly, leaving the list empty.
            val detail = fetchNearbyPlanes.body() ?: return
            val data = detail.data ?: return
            if (data.firstOrNull() != null) {
                val firstElement = data.firstOrNull() as LinkedTreeMap<*, *>
                // Hands every entry of the first item to the main thread; the mapped result is not used.
                firstElement.mapKeys { entry ->
                    withContext(Dispatchers.Main, ArFlightEntryHandler(entry, activity))
                }
                withContext(Dispatchers.Main, ArRefreshCoroutine(activity))
            }
        } catch (e: Throwable) {
            FlightArActivity.onLoadFailed(activity)
        }
    }
}
