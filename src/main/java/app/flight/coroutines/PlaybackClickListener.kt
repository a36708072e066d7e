/*
 * One click listener class serves several playback-screen controls, choosing its behaviour by the
 * clickAction index fixed at construction. Depending on that index, it navigates up, opens the
 * time picker, restarts tracking when the network is up, closes the panel and resets the plane
 * marker, or hides the footer.
 */
package app.flight.coroutines

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.PlaybackFragment
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast

class PlaybackClickListener(
    val playbackFragment: PlaybackFragment,
    val clickAction: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = playbackFragment
        when (clickAction) {
            0 -> {
                val controller = fragment.findNavController()
                controller.navigateUp()
            }

            1 -> {
                fragment.showTimePicker()
            }

            2 -> {
                val ctx = fragment.requireActivity()

                // Without a network only a toast appears; the footer stays visible and tracking is
                // not restarted.
                if (ctx.isNetworkAvailable()) {
                    fragment.binding.footer.hideView()
                    fragment.restartTracking(true)
                } else {
                    val msg = fragment.getString(R.string.nointernet)
                    fragment.showToast(msg)
                }
            }

            3 -> {
                // Panel state changes before the map cleanup, so even if the try block fails the
                // panel ends up hidden.
                fragment.panelShown = false
                fragment.setPanelVisible(false)
                // Any failure here, including a host activity that is not MainActivity, is caught
                // and ignored, leaving the remaining steps undone.
                try {
                    fragment.pathLine?.remove()
                    fragment.trailLine?.remove()
                    val activity = fragment.activity

                    if (activity != null) {
                        val planeAnimator = fragment.planeAnimator
                        val marker = planeAnimator?.marker
                        if (marker != null) {
                            val mainActivity = activity as MainActivity
                            // The plane marker goes back to the small marker icon once the path
                            // lines are removed.
                            val homePng = mainActivity.smallMarkerIcon()
                            marker.setIcon(homePng)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                // Every index other than 0 to 3, for example 4, only hides the footer.
                fragment.setFooterVisible(false)
            }
        }
    }
}
