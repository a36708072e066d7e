/*
 * Resets the map's marker state. It clears the click flag and the detail shimmer, removes the
 * route and trail lines, and refreshes marker icons on the main thread. Finally it stops tracking
 * and shows a generic error toast, whether or not the clearing succeeded.
 */
package app.flight.coroutines

import androidx.lifecycle.lifecycleScope
import app.flightmap.hideView
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun mapResetCoroutine(
    frag: MapFragment,
) {
    frag.markerClickInProgress = false
    hideView(frag.binding.detailsShimmer)
    try {
        frag.markerClickInProgress = false
        frag.routePolyline?.remove()
        frag.trailPolyline?.remove()

        // The icon update runs as a separate coroutine on the fragment's lifecycle scope, so this
        // function does not wait for it.
        frag.lifecycleScope.launch(Dispatchers.Main) {
            MarkerIconUpdater(frag).update()
        }
    } catch (e: Exception) {
        // failures while clearing the route are ignored
    }
    frag.isTracking = false
    showToast(frag, frag.getString(R.string.something_went_wrong_please_try_again))
}
