/*
 * Shows the saved-flights screen: a tab strip driving a view pager, a back button and a native ad
 * slot. The layout is inflated only on the first onCreateView and kept in rootLayout, and
 * isDataAvailable tells onViewCreated whether this creation inflated it, so tab, ad and AppState
 * wiring runs only for a fresh layout. For the ad, an ad already waiting in AdManager is shown at
 * once; otherwise one is preloaded and shown when its listener fires. Once an ad is displayed,
 * later loaded ads are stored as AdManager.pendingAd instead. Other screens switch tabs through
 * the AppState listeners set here, and a system back callback pops the navigation stack.
 */
package com.gardarel.flightdetector.ui

import ads.AdManager
import ads.NativeAdLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseTrackingFragment
import bindings.FragmentSavedBinding
import com.gardarel.flightdetector.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import common.AppState
import app.flight.coroutines.LifecycleStartedCoroutine
import app.flight.coroutines.SavedTabsSetup
import app.flightmap.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SavedFragment : BaseTrackingFragment() {

    /**
     * Assigned only when the layout is first inflated; later view recreations keep using this same
     * binding and root.
     */
    lateinit var binding: FragmentSavedBinding

    /**
     * Keeps the inflated root after the view is destroyed, so the same hierarchy, with its
     * listeners and any shown ad, is returned on recreation.
     */
    private var rootLayout: ConstraintLayout? = null

    /**
     * True only when the latest onCreateView inflated a new layout; false means the kept layout is
     * already wired.
     */
    private var isDataAvailable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        trackScreen("saved_fragment")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated once and reused when the view is recreated
        return if (rootLayout == null) {
            binding = FragmentSavedBinding.inflate(layoutInflater)
            rootLayout = binding.root
            isDataAvailable = true
            rootLayout as ViewGroup
        } else {
            // The reused layout already carries its tab listener, ad and click handlers, so
            // onViewCreated skips setup.
            isDataAvailable = false
            rootLayout as ViewGroup
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        // Runs on every view creation, fresh or reused, and is cancelled with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStartedCoroutine(this@SavedFragment).run()
        }

        if (isDataAvailable) {
            SavedTabsSetup(this).setUp()

            activity?.let { act ->
                trackEvent("saved_screen_created")
                // Ads are requested only when they are not removed and a network is available.
                if (!AppState.adsRemoved && AppUtils.isNetworkAvailable(act)) {

                    AdManager.takePendingAd()?.let { ident ->
                        showNativeAd(ident)
                    } ?: activity?.let { ctx ->
                        if (!AppState.adsRemoved) {
                            // No pending ad? then preload ourselves
                            AdManager.preloadNativeAd(ctx, ctx.getString(R.string.native_ad_id_info), "info")
                            // And set up the listener for when it arrives
                            AdManager.nativeAdListener = { loadedAd ->
                                showNativeAd(loadedAd)
                            }
                        }
                    }
                }
            }

            // ─── Back button ───────────────────────────────────────────────────────
            binding.backButton.setOnClickListener { findNavController().navigateUp() }

            // Lets other code return this screen to the first tab.
            AppState.savedScreenListener = {
                binding.tabs.getTabAt(0)?.select()
            }

            // ─── Tab selection listener ────────────────────────────────────────────
            binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The false argument switches pages without the smooth-scroll animation.
                    binding.viewPager.setCurrentItem(tab.position, false)
                }
            })

            // ─── Called when a flight is selected ──────────────────────────────────
            AppState.flightSelectedListener = {
                binding.viewPager.setCurrentItem(1, false)
                binding.tabs.getTabAt(1)?.select()
            }
        }

        // Handle system back while on this screen
        activity?.let { act ->
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back pops the navigation stack while this fragment manager has entries.
                    if (parentFragmentManager.backStackEntryCount > 0) {
                        findNavController().popBackStack()
                    } else {
                        // Disabling first keeps this callback from catching the re-dispatched
                        // press, so the next handler or the activity default receives it.
                        isEnabled = false
                        act.onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
        }
    }


    /**
     * Shows the given native ad while the fragment is attached and ads are enabled.
     */
    fun showNativeAd(identifier: NativeAd) {
        activity?.let { activity ->
            if (!AppState.adsRemoved) {
                AdManager.showNativeAd(
                    identifier,
                    activity,
                    binding.adContainer,
                    binding.adFrame,
                    NativeAdLayout.NATIVE_3A
                )

                // After one ad is shown, later loads are stored in AdManager.pendingAd, where the
                // next fresh creation of this screen picks them up through takePendingAd.
                lifecycleScope.launch(Dispatchers.Main) {
                    AdManager.nativeAdListener = { loadedAd ->
                        AdManager.pendingAd = loadedAd
                    }
                }

            }
        }
    }
}
