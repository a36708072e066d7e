/*
 * Handles two kinds of cockpit button, chosen by type. Type 0 switches the activity between
 * portrait and landscape; any other value stops the fragment's refresh thread, restores the
 * navigation bar color and leaves the screen.
 */
package app.flight.coroutines

import android.view.View
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.CockpitFragment

class CockpitClickListener(
    private val fragment: CockpitFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragmentActivity = fragment.activity
                // Value 1 is portrait and 0 is landscape; any other current value, such as
                // unspecified, also switches to portrait.
                if (fragmentActivity?.requestedOrientation == 1) {

                    val fragmentActivity2 = fragment.activity
                    fragmentActivity2?.requestedOrientation = 0
                } else {

                    val fragmentActivity3 = fragment.activity
                    fragmentActivity3?.requestedOrientation = 1
                }
            }

            else -> {
                // Cancelled before the pop so the refresh work stops with the screen; a null
                // activity skips only the color step, and the pop still happens.
                fragment.refreshThread.cancel()
                val fragmentActivity4 = fragment.activity
                fragmentActivity4?.apply {
                    getWindow().setNavigationBarColor(
                        getResources().getColor(
                            R.color.button_bg,
                            null
                        )
                    )
                }
                fragment.findNavController().popBackStack()
            }
        }
    }
}
