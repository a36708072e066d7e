/*
 * Click handler for ViewRouteFragment whose kind selects the action. Kind 0 shows an interstitial
 * ad and passes ViewRouteCallback kind 0 on to it. Any other kind hides the detail card and then
 * either pops back or navigates with the selected flight's fid.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.flightmap.AppConfig
import app.ads.InterstitialAdManager
import com.gardarel.flightdetector.ui.ViewRouteFragment

internal class ViewRouteClickListener(private val fragment: ViewRouteFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val host = fragment
        when (kind) {
            0 -> {
                val activity: FragmentActivity? = host.activity
                // A detached fragment shows no ad and the click does nothing.
                if (activity != null) {
                    val aidUnit = host.getString(R.string.interstitial_id_forward_and_back)
                    InterstitialAdManager.showAd(activity, aidUnit, true, false, ViewRouteCallback(activity, host, 0))
                }
            }
            else -> {
                host.showDetailCard(false)
                val entry = host.findNavController().currentBackStackEntry
                // A missing back stack entry is treated like any other destination, so it leads to
                // navigation rather than a pop.
                if (entry == null || entry.destination.id != R.id.flightDetailFragment) {
                    // The inclusive pop also removes the target destination itself before the new
                    // one is pushed.
                    val navOptions = NavOptions.Builder().setPopUpTo(2131363623, true).build()
                    val navController = host.findNavController()
                    val bundle = Bundle()
                    val detail = AppConfig.selectedFlightDetail
                    // The full flight detail's fid takes precedence. The simple flight's fid is
                    // only converted to text when no detail is selected.
                    val fid: String = if (detail != null) {
                        detail.fid
                    } else {
                        val simpleFlight = AppConfig.selectedSimpleFlight
                        simpleFlight?.fid.toString()
                    }
                    bundle.putString("fid", fid)
                    navController.navigate(2131361929, bundle, navOptions)
                } else {
                    // When the flight detail screen is already current, popping returns to the
                    // previous screen instead of stacking a second copy.
                    host.findNavController().popBackStack()
                }
            }
        }
    }
}
