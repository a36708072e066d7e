package app.flight.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.PlaybackFragment
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Resets the playback UI, removes the route lines and restores the plane marker icon
class PlaybackResetTask(private val fragment: PlaybackFragment) {
    /**
     * This touches views and map lines directly, so it has to run on the main thread.
     */
    fun run() {
        fragment.panelShown = false
        hideView(fragment.binding.overlayView)
        fragment.setPanelVisible(false)
        AppConfig.flightDetail = null
        try {
            fragment.panelShown = false
            fragment.pathLine?.remove()
            fragment.trailLine?.remove()
            // The icon is restored later in lifecycleScope, so it never runs if the lifecycle ends
            // first.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                PlaybackMarkerIconTask(fragment).run()
            }
        } catch (e: Exception) {
            // Errors while clearing the route are ignored
        }
        // The footer is hidden only when it is showing.
        if (fragment.binding.footerView.visibility == View.VISIBLE) {
            fragment.setFooterVisible(false)
        }
        // The toast shows even when clearing the route fails.
        showToast(fragment, fragment.getString(R.string.no_live_tracking_data_available))
    }
}
