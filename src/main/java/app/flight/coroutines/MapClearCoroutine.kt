package app.flight.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showToast
import app.flightmap.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts only when AppConfig holds no flight detail. It resets the detail views, removes the route
 * and trail lines, refreshes the marker icons and shows an error toast. isAirportSelected is cleared
 * either way.
 */
fun mapClearCoroutine(fragment: MapFragment) {
    if (AppConfig.flightDetail == null) {
        fragment.isFlightSelected = false
        hideView(fragment.binding.detailsShimmer)
        hideView(fragment.binding.flightInfoGroup)
        showView(fragment.binding.mapControlsGroup)
        fragment.isTracking = false
        AppConfig.flightDetail = null
        hideView(fragment.binding.flightInfoGroup)

        // An exception while removing the lines or launching the icon refresh is swallowed, so the
        // panel check and the toast still run.
        try {
            fragment.isFlightSelected = false
            fragment.routePolyline?.remove()
            fragment.trailPolyline?.remove()

            fragment.lifecycleScope.launch(Dispatchers.Main) {
                MarkerIconTask(fragment).run()
            }
        } catch (_: Exception) {}

        // The card close is animated only while it is visible.
        if (fragment.binding.detailsCard.visibility == View.VISIBLE) {
            fragment.showDetailsCard(false)
        }

        fragment.showToast(fragment.getString(R.string.something_went_wrong))
    }

    fragment.isAirportSelected = false
}
