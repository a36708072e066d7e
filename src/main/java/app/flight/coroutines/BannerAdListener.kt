/*
 * Drives a banner ad container's views from Google Mobile Ads callbacks, with one listener class
 * serving several screens. The mode field is fixed by whichever constructor is used. Each callback
 * switches on mode and casts fragment to that screen's type, so mode and fragment type must agree
 * or the cast throws ClassCastException. On load, the shimmer placeholder is hidden and the
 * container is revealed, subject to per-screen checks. On failure, the container is hidden or, in
 * mode 2, given a fallback background; mode 3 and any unlisted mode also clear MapFragment's
 * isAdLoaded flag.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.flightmap.BackNavigable
import app.flightmap.hideView
import app.flightmap.showView
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.ui.ChatFragment
import com.gardarel.flightdetector.ui.FlightDetailFragment
import com.gardarel.flightdetector.ui.MainFragment
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class BannerAdListener : AdListener {
    /**
     * Used only as the Context for resolving the banner colors and drawables.
     */
    val activity: FragmentActivity
    val fragment: BackNavigable
    val adLayout: FrameLayout
    val layout: ConstraintLayout
    val shimmerLayout: ShimmerFrameLayout
    /**
     * 0 means ChatFragment, 1 FlightDetailFragment and 2 MainFragment; any other value is cast to
     * MapFragment in the callbacks that handle it.
     */
    val mode: Int

    /**
     * Fixes mode to 0, so fragment is later cast back to ChatFragment.
     */
    constructor(
        layout: ConstraintLayout,
        shimmerLayout: ShimmerFrameLayout,
        fragment: ChatFragment,
        activity: FragmentActivity,
        adLayout: FrameLayout
    ) {
        mode = 0
        this.layout = layout
        this.shimmerLayout = shimmerLayout
        this.fragment = fragment
        this.activity = activity
        this.adLayout = adLayout
    }

    /**
     * The only constructor that takes mode from the caller, so the fragment passed must match the
     * cast that mode selects: mode 1 needs a FlightDetailFragment, and 3 a MapFragment.
     */
    constructor(
        layout: ConstraintLayout,
        fragment: BackNavigable,
        shimmerLayout: ShimmerFrameLayout,
        activity: FragmentActivity,
        adLayout: FrameLayout,
        mode: Int
    ) {
        this.mode = mode
        this.layout = layout
        this.shimmerLayout = shimmerLayout
        this.fragment = fragment
        this.activity = activity
        this.adLayout = adLayout
    }

    /**
     * Fixes mode to 2, so fragment is later cast back to MainFragment.
     */
    constructor(
        fragment: MainFragment,
        layout: ConstraintLayout,
        shimmerLayout: ShimmerFrameLayout,
        activity: FragmentActivity,
        adLayout: FrameLayout
    ) {
        mode = 2
        this.layout = layout
        this.shimmerLayout = shimmerLayout
        this.fragment = fragment
        this.activity = activity
        this.adLayout = adLayout
    }

    override fun onAdLoaded() {
        when (mode) {
            0 -> {
                super.onAdLoaded()
                shimmerLayout.visibility = View.GONE
                val chatFragment = fragment as ChatFragment
                // The container is shown only while the chat fragment still holds an adView;
                // otherwise the shimmer is gone but the container's visibility is not changed.
                if (chatFragment.adView != null) {
                    layout.visibility = View.VISIBLE
                    layout.setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.pr_banner_chat_bg
                        )
                    )
                    adLayout.visibility = View.VISIBLE
                }
            }

            1 -> {
                super.onAdLoaded()
                shimmerLayout.visibility = View.GONE
                layout.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.pr_banner_chat_bg
                    )
                )
                layout.visibility = View.VISIBLE
                adLayout.visibility = View.VISIBLE
                val fd = fragment as FlightDetailFragment
                // These attribution labels appear only with a loaded banner and are hidden again
                // in the mode 1 branch of onAdFailedToLoad.
                fd.binding.tvPoweredBy.showView()
                fd.binding.tvPoweredByFA.showView()
            }

            2 -> {
                super.onAdLoaded()
                Log.i("bannerAd", "ad loaded")
                shimmerLayout.hideView()
                layout.background =
                    ContextCompat.getDrawable(activity, R.color.pr_banner_chat_bg)
                adLayout.showView()
                val mainFragment = fragment as MainFragment
                // If the map fragment is the current child, only adLayout is shown here and the
                // container's own visibility is left unchanged.
                if (mainFragment.getCurrentFragment() != mainFragment.mapFragment)
                    layout.showView()
            }

            else -> {
                super.onAdLoaded()
                Log.i("bannerAd", "ad loaded")
                // A banner that finishes loading while no detail is shown hides the container
                // instead of revealing it.
                if ((fragment as MapFragment).isDetailShown) {
                    shimmerLayout.hideView()
                    layout.background =
                        ContextCompat.getDrawable(activity, R.color.pr_banner_chat_bg)
                    layout.showView()
                    adLayout.showView()
                } else {
                    layout.hideView()
                }
            }
        }

    }

    override fun onAdImpression() {
        when (mode) {
            // Only mode 3 reacts here; every other mode just runs the default.
            3 -> {
                super.onAdImpression()

                val mapFragment = (fragment as MapFragment)
                // Cleared on impression; the fallback branch of onAdFailedToLoad clears the same
                // flag.
                mapFragment.isAdLoaded = false
            }

            else -> super.onAdImpression()

        }


    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (mode) {

            // A failed load on the main screen keeps the container (with the same map-tab check as
            // onAdLoaded) but switches it to pr_banner_bg, hides adLayout and shows the fragment's
            // frameLayout.
            2 -> {
                super.onAdFailedToLoad(loadAdError)

                Log.i("bannerAd", "failed ${loadAdError}")
                val mainFragment = fragment as MainFragment
                if (mainFragment.getCurrentFragment() != mainFragment.mapFragment)
                    layout.showView()
                shimmerLayout.hideView()
                layout.background =
                    ContextCompat.getDrawable(activity, R.color.pr_banner_bg)
                adLayout.hideView()
                mainFragment.binding.frameLayout.showView()

            }

            // Hides the container and both attribution labels that onAdLoaded showed for this
            // mode.
            1 -> {
                super.onAdFailedToLoad(loadAdError)
                layout.visibility = View.GONE
                (fragment as FlightDetailFragment).binding.tvPoweredBy.hideView()
                (fragment as FlightDetailFragment).binding.tvPoweredByFA.hideView()

            }

            0 -> {
                super.onAdFailedToLoad(loadAdError)
                layout.visibility = View.GONE
            }

            else -> {
                // Mode 3 and any other unlisted value land here and are cast to MapFragment.
                super.onAdFailedToLoad(loadAdError)
                Log.i("bannerAd", "failed ${loadAdError}")
                layout.visibility = View.GONE
                (fragment as MapFragment).isAdLoaded = false
            }
        }
    }

}
