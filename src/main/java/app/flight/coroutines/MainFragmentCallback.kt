/*
 * Routes three framework callbacks to a MainFragment: the permission result, bottom-bar item
 * selection and native ad loading.
 */
package app.flight.coroutines

import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.MainFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch

class MainFragmentCallback :
    NativeAd.OnNativeAdLoadedListener,
    ActivityResultCallback<Map<String, Boolean>>,
    NavigationBarView.OnItemSelectedListener {

    val fragment : MainFragment

    constructor(fragment: MainFragment) {
        this.fragment = fragment
    }

    override fun onActivityResult(o: Map<String, Boolean>) {
        // The flag limits the log event to once per result, however many permissions were granted,
        // while each granted entry still launches its own request coroutine.
        var splashScreenNotDismissed = true
        for (entry in (o as Map<*, *>).entries) {
            if (entry.value as Boolean) {
                fragment.lifecycleScope.launch { RequestNotificationPermission().run() }
                if (splashScreenNotDismissed) {
                    val activity = fragment.activity
                    if (activity != null) {
                        (activity as MainActivity).logEvent("notification_allowed")
                    }
                    splashScreenNotDismissed = false
                }
            }
        }
    }

    /** A bottom-bar tap shows that item's tab (1: the bar already shows the item). */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any item id not listed here falls through to the settings tab.
        val tab = when (item.itemId) {
            R.id.mapFragment -> fragment.mapFragment
            R.id.nearbyFragment -> fragment.listFragment
            R.id.searchFragment -> fragment.searchFragment
            R.id.tripsFragment -> fragment.tripsFragment
            else -> fragment.settingsFragment
        }
        // Switching is skipped when the tab is already current. true is always returned, so the
        // bar marks the item as selected.
        if (tab != fragment.getCurrentFragment()) fragment.switchFragment(tab, 1)
        return true
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The loaded ad is stored on the fragment without being displayed here.
        fragment.nativeAd = nativeAd
    }
}
