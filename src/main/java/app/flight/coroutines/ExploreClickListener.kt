/*
 * Handles clicks on the More screen, with kind choosing the action. 0 opens the ads screen. 1 and
 * 2 pass a key and true to e_2.n before opening the explore screen. 3 to 5 open the aircraft
 * explore screen. Any other value logs an event and opens premium. For kinds 1 to 5, a coroutine
 * on the main dispatcher runs a group action after the navigate call is made.
 */
package app.flight.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import app.flightmap.navigate
import com.gardarel.flightdetector.R
import com.mbridge.msdk.video.bt.component.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExploreClickListener(
    private val fragment: MoreFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Navigate only while the current destination is moreFragment, so a second tap
                // after navigating does not call this action from a destination that lacks it.
                if (fragment.findNavController().currentBackStackEntry?.destination?.id != R.id.moreFragment) return

                fragment.findNavController().navigate(R.id.action_moreFragment_to_adsFragment)
            }
            1 -> {
                e_2.n(AppConfig.sharedPreferences, "exploredAirlines", true)

                fragment.navigate(R.id.exploreFragment)

                // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled if
                // that lifecycle is destroyed first.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    flightGroupAction()
                }
            }
            2 -> {
                e_2.n(AppConfig.sharedPreferences, "exploredAirports", true)

                fragment.navigate(R.id.exploreFragment)

                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    airportGroupAction()
                }
            }
            3 -> {
                fragment.navigate(R.id.exploreAircraftsFragment)

                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    aircraftGroupAction()
                }
            }
            4 -> {
                fragment.navigate(R.id.exploreAircraftsFragment)

                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    droneGroupAction()
                }
            }
            5 -> {
                fragment.navigate(R.id.exploreAircraftsFragment)

                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    satelliteGroupAction()
                }
            }
            else -> {
                // The event is tracked before the destination check, so it is logged even when
                // nothing opens.
                fragment.trackEvent("more_prem_click")

                // Premium opens only while mainFragment is on top of the back stack; from any
                // other destination the push and openPremium are skipped.
                if (fragment.findNavController().currentBackStackEntry?.destination?.id != R.id.mainFragment) return

                // The marker is pushed before openPremium is called, so it is on the stack by
                // then.
                fragment.backStackViewModel.value.push("fromMoreFragment")

                AppConfig.openPremium()
            }
        }
    }
}
