/*
 * Handles the system back press for four screens, chosen by an integer type: 0 for flight detail,
 * 1 for info, 2 for saved, and any other value for the route view. In every case but one, back
 * shows an interstitial ad and gives the ad manager a screen-specific callback to run afterwards.
 * The exception is when flight detail is itself the current destination. The callback is created
 * enabled, so it intercepts back as soon as it is registered.
 */
package app.flight.coroutines

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import app.ads.InterstitialAdManager
import app.flightmap.BackNavigable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.InfoFragment
import com.gardarel.flightdetector.ui.SavedFragment
import com.gardarel.flightdetector.ui.ViewRouteFragment

/**
 * fragType must match the fragment's real class; a mismatch throws ClassCastException at
 * back-press time.
 */
class FragmentBackCallback(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val fragment: BackNavigable,
    private val fragType: Int
) : OnBackPressedCallback(true) {

    /**
     * Fixes the type to 0, the flight detail case.
     */
    constructor(fragment: FlightDetailFragment, activity: FragmentActivity) : this(activity, fragment, 0)

    override fun handleOnBackPressed() {

        when (fragType) {
            0->{
                val fragment = this.fragment as FlightDetailFragment
                // When the detail screen is the current destination, back goes straight to the map
                // host. The detail screen is popped inclusively so it does not stay on the stack.
                // The return skips the ad.
                if (fragment.findNavController().currentBackStackEntry?.destination?.id ==
                    R.id.flightDetailFragment
                ) {
                    val nav = androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.flightDetailFragment, true)
                    .build()
                    fragment.findNavController().navigate(R.id.action_flightDetail_to_mapHost, null, nav)
                    return 
                }

                // Reached when another destination sits above the detail screen; the code 4 is
                // handed to FlightDetailAction unchanged.
                InterstitialAdManager.showAd(activity, fragment.getString(R.string.interstitial_id_forward_and_back), true, false, callback = FlightDetailAction(fragment, 4))
            }
            1->{
                val fragment = this.fragment as InfoFragment
                InterstitialAdManager.showAd(activity, fragment.getString(R.string.interstitial_id_forward_and_back), true, false, callback = InfoResultCallback(1, activity, fragment))
            }
            2->{
                val fragment = this.fragment as SavedFragment
                InterstitialAdManager.showAd(activity, fragment.getString(R.string.interstitial_id_forward_and_back), true, false, callback = SavedFragmentPermissionCallback(activity, fragment, 1))
            }
            else->{
                val fragment = this.fragment as ViewRouteFragment
                InterstitialAdManager.showAd(activity, fragment.getString(R.string.interstitial_id_forward_and_back), true, false, callback = ViewRouteCallback(activity, fragment, 1))
            }
        }
    }
}
