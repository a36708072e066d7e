package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.InfoFragment

class InfoResultCallback(val mode: Int, val activity: FragmentActivity, val fragment: InfoFragment):
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // Both branches are identical. MainActivity is refreshed only on a true result, and
        // fragment.findNavController().popBackStack() runs in every case. The cast throws if the activity is another
        // type.
        when (mode) {
            0 -> {
                if (result) (activity as MainActivity).refreshState()
                fragment.findNavController().popBackStack()
            }

            else -> {
                if (result) (activity as MainActivity).refreshState()
                fragment.findNavController().popBackStack()
            }
        }
    }
}
