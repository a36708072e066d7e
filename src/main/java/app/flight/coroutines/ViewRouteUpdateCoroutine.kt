package app.flight.coroutines

import android.util.Log
import app.flightmap.AppConfig
import com.gardarel.flightdetector.ui.ViewRouteFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Route update coroutine for ViewRouteFragment
 * Splits the route into traveled and remaining points, then runs the route calculation
 */
suspend fun ViewRouteFragment.viewRouteUpdateCoroutine() {
    try {
        Log.d("ViewRouteFragment", "onViewCreated 1: ")
        remainingPoints.clear()
        traveledPoints.clear()

        // A null flightDetail also takes this branch, so the whole path is drawn as traveled.
        if (AppConfig.flightDetail?.arrivalLatitude == null) {
            // No arrival position - show all as traveled
            traveledPoints.addAll(ViewRouteFragment.flightPath)
        } else {
            val nearestIndex = findNearestRouteIndex()
            
            if (nearestIndex == -1) {
                // Fallback: show all as traveled
                traveledPoints.addAll(ViewRouteFragment.flightPath)
            } else {
                // Insert the reference location and split the path there
                val path = ViewRouteFragment.flightPath
                // This inserts into the shared flightPath itself, so each run adds one more
                // reference point to it.
                path.add(nearestIndex, 
                    LatLng(referenceLocation.latitude, referenceLocation.longitude)
                )
                // Worked example: with five points and nearestIndex 2, after insertion there are
                // six; traveled gets indices 0 and 1, remaining gets the reference point and the
                // three after it.
                traveledPoints.addAll(path.take(nearestIndex))
                
                remainingPoints.addAll(path.takeLast(path.size - nearestIndex))
            }
        }

        withContext(Dispatchers.Main) { viewRouteRefreshJob(this@viewRouteUpdateCoroutine) }
    } catch (e: Throwable) {
        // Any Throwable, including an out-of-range index from the insertion, falls back to the
        // error route on the main thread.
        withContext(Dispatchers.Main) { ViewRouteErrorTask(this@viewRouteUpdateCoroutine, null).invokeSuspend(Unit) }
    }
}
