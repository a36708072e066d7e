/*
 * Ends a playback run on the playback screen. It hides the controls panel, clears the shared
 * flight detail, removes the path and trail lines and launches PlaybackMarkerIconTask on the main
 * dispatcher. It then hides the footer if it is visible and shows the no-flight-selected toast. An
 * exception while removing lines or launching is discarded, so the footer and toast steps still
 * run.
 */
package app.flight.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaybackStopTask(
    private val playbackFragment: PlaybackFragment
) {
    fun run() {

        playbackFragment.apply {
            run {
                panelShown = false
                hideView(binding.controlsPanel)
                setPanelVisible(false)

                AppConfig.flightDetail = null

                try {
                    panelShown = false
                    pathLine?.remove()
                    trailLine?.remove()

                    lifecycleScope.launch(
                        (Dispatchers.Main)
                    ) {
                        PlaybackMarkerIconTask(playbackFragment).run()
                    }

                } catch (e: Exception) {
                }

                run {
                    if (binding.footer.visibility == View.VISIBLE) {
                        setFooterVisible(false)
                    }

                    showToast(
                        playbackFragment,
                        getString(R.string.no_flight_selected_finish_run)
                    )
                }
            }
        }
    }
}
