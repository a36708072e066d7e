/*
 * Runs when a route screen reports a result. A true value asks MainActivity to refresh its state,
 * and in every case the fragment then pops its back stack. Both type branches do the same thing,
 * and the activity must be a MainActivity when the value is true.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.ViewRouteFragment

class ViewRouteCallback(
    private val activity: FragmentActivity,
    private val fragment: ViewRouteFragment,
    private val type: Int
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        when (type) {
            0 -> {
                if (value) {
                    (activity as MainActivity).refreshState()
                }
                fragment.findNavController().popBackStack()
            }

            else -> {
                if (value) {
                    (activity as MainActivity).refreshState()
                }
                fragment.findNavController().popBackStack()
            }
        }
    }
}
