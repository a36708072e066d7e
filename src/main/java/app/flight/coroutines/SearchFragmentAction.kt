/*
 * Three search-screen actions share one invoke, chosen by kind. Kind 0 shows a pending native ad
 * or starts loading one. Kind 1 focuses the search input and posts a keyboard task. Any other kind
 * navigates to the home destination, but only when the current back-stack destination is
 * mainFragment. Each branch reads the fragment's binding and activity at call time rather than
 * capturing them.
 */
package app.flight.coroutines

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.flightmap.AppConfig
import app.flightmap.isNetworkAvailable
import app.flightmap.setViewVisible
import app.flightmap.KeyboardShower
import app.nativead.NativeAdManager
import adapter.AdapterBase
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.SearchFragment

/**
 * Search screen actions: loads a native ad, focuses the search field and shows the keyboard,
 * or navigates away from the current destination.
 */
class SearchFragmentAction(
    private val fragment: SearchFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Loading is skipped while the ad frame is already visible.
                if ((fragment.binding.adFrame as FrameLayout).visibility != View.VISIBLE) {
                    val activity = fragment.activity
                    // Loading needs a non-null activity, AppConfig.isOnboarded false and an
                    // available network. If any condition fails, nothing happens.
                    if (activity != null && !AppConfig.isOnboarded && isNetworkAvailable(activity)) {
                        // A pending ad from NativeAdManager is shown at once; only when none is
                        // pending does a new load start.
                        val ad = NativeAdManager.takePendingAd()
                        if (ad != null) {
                            fragment.showNativeAd(ad)
                        } else {
                            // The activity and onboarding flag are checked again before the
                            // loading layout is shown and a preload for the "search" placement
                            // begins.
                            val currentActivity: Context? = fragment.activity
                            if (currentActivity != null && !AppConfig.isOnboarded) {
                                (fragment.binding.adLoadingLayout as ConstraintLayout).setViewVisible(true)
                                val adUnitId = currentActivity.getString(R.string.ad_search_banner_app)
                                NativeAdManager.preloadNativeAd(currentActivity, adUnitId, "search")
                                // The listener is assigned after the preload call and replaces any
                                // earlier listener on the shared NativeAdManager.
                                NativeAdManager.listener = AdapterBase(fragment, 7)
                            }
                        }
                    }
                }
            }
            1 -> {
                (fragment.binding.searchInput as EditText).isFocusable = true
                (fragment.binding.searchInput as EditText).requestFocus()
                val searchInput = fragment.binding.searchInput as EditText
                // Posting defers KeyboardShower until the view's message queue runs it, which
                // happens after focus has been requested.
                searchInput.post(KeyboardShower(searchInput, 0))
            }
            else -> {
                val destination = fragment.findNavController().currentBackStackEntry?.destination
                // A null destination, or one whose id isn't mainFragment, leaves navigation
                // unchanged.
                if (destination != null && destination.id == R.id.mainFragment) {
                    fragment.findNavController().navigate(R.id.action_global_homeFragment, null, null)
                }
            }
        }
    }
}
