/*
 * Routes a tab-selection callback to one of five behaviours, chosen by the kind fixed at
 * construction, with target cast to the type that branch needs. Kind 0 records the tab on the AR
 * activity and redraws its overlay, 1 shows an interstitial from the info fragment's activity, 2
 * launches a main-thread coroutine in the saved fragment's lifecycle scope, and 3 or any other
 * value moves a ViewPager or ViewPager2 to the tab's position.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.ads.InterstitialAdManager
import app.providers.ActionHandler
import app.tabs.Tab
import app.tabs.TabSelectionListener
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.InfoFragment
import com.gardarel.flightdetector.ui.SavedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CallbackDispatcher(
    val target: Any?,
    val kind: Int
) : TabSelectionListener {

    override fun onTabSelected(tab: Tab?) {
        when (kind) {
            0 -> {
                // Only position 1 gives 1; a null tab or any other position, such as 2, gives 0.
                FlightArActivity.selectedTab = if (tab == null || tab.position != 1) 0 else 1
                (target as FlightArActivity).overlayView?.invalidate()
            }
            1 -> {
                val fragment = target as InfoFragment
                val activity = fragment.activity
                // A fragment that is not attached has no activity, so the ad is skipped.
                if (activity != null) {
                    val message = fragment.getString(R.string.interstitial_id_forward_and_back)
                    InterstitialAdManager.showAd(activity, message, true, false) { ActionHandler(activity, 6)(it) }
                }
            }
            2 -> {
                if (tab != null) {
                    val lifecycleScope = (target as SavedFragment).lifecycleScope
                    lifecycleScope.launch(Dispatchers.Main, block = StateDispatchCoroutine(tab) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
            }
            // A null tab throws in both pager branches, whereas kind 2 simply skips a null tab.
            3 -> (target as ViewPager).setCurrentItem(tab!!.position)
            else -> (target as ViewPager2).setCurrentItem(tab!!.position)
        }
    }
}
