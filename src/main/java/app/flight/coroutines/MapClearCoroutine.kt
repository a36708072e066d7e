package app.flight.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.core.DispatcherProvider
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showToast
import app.flightmap.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.launch

/**
 * Acts only when AppConfig holds no flight detail. It resets the detail views, removes the route
 * and trail lines, refreshes the marker icons and shows an error toast. isInfoVisible is cleared
 * either way.
 */
fun mapClearCoroutine(fragment: MapFragment) {
    if (AppConfig.flightDetail == null) {
        fragment.isDetailShown = false
        hideView(fragment.binding.L)
        hideView(fragment.binding.U)
        showView(fragment.binding.M)
        fragment.setTrackingEnabled(false)
        AppConfig.flightDetail = null
        hideView(fragment.binding.U)

        // An exception while removing the lines or launching the icon refresh is swallowed, so the
        // panel check and the toast still run.
        try {
            fragment.isDetailShown = false
            fragment.routeLine?.remove()
            fragment.trailLine?.remove()

            fragment.lifecycleScope.launch(DispatcherProvider.main) {
                MarkerIconTask(fragment)
            }
        } catch (_: Exception) {}

        // The panel close is animated only while d is visible.
        if (fragment.binding.d.visibility == View.VISIBLE) {
            fragment.animatePanel(false)
        }

        fragment.showToast(fragment.getString(R.string.something_went_wrong))
    }

    fragment.isInfoVisible = false
}
