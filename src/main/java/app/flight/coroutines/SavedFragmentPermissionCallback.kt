/*
 * Receives a boolean result for SavedFragment. When it is true, it casts the activity to
 * MainActivity and calls onGranted. In every case it then navigates the fragment up one
 * destination.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.SavedFragment
import androidx.navigation.fragment.findNavController

/**
 * Result callback for SavedFragment
 * Notifies MainActivity on success, then navigates back
 */
class SavedFragmentPermissionCallback(
    private val activity: FragmentActivity,
    private val fragment: SavedFragment,
    private val type: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        when (type) {
            0 -> {
                if (granted) {
                    // The cast throws ClassCastException if the activity is not a MainActivity.
                    activity.let { (it as MainActivity).onGranted() }
                }
                // Navigation runs whether or not the result was granted.
                fragment.findNavController().navigateUp()
            }
            else -> {
                if (granted) {
                    activity.let { (it as MainActivity).onGranted() }
                }
                fragment.findNavController().navigateUp()
            }
        }
    }
}
