/*
 * Runs an onboarding step where the user picks any of ten options and, when allowed, sees a native
 * ad. onCreateView sets up an edge-to-edge window with a transparent status bar and returns the
 * cached binding root. onViewCreated wires the ten option views to toggleItemAt with indices 0 to
 * 9; toggleItemAt keeps the chosen indices in items and mirrors them in each view's selected
 * state. The ad appears only when AppConfig.isOnboarded is false and the network is available. An
 * ad already held by NativeAdManager is bound at once, an ad still loading is bound from the
 * loaded listener, and otherwise a preload is started first.
 */
package com.gardarel.flightdetector.ui

import com.gardarel.flightdetector.R
import app.flight.coroutines.SecondIntroFragmentBase
import binding.FragmentSecondIntroBinding
import app.nativead.AdType
import app.nativead.NativeAdBinder
import app.nativead.NativeAdManager
import app.flightmap.AppConfig
import utils.hideView
import utils.isDarkMode
import utils.isNetworkAvailable
import utils.showView
import androidx.core.content.res.ResourcesCompat
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class SecondIntroFragment : SecondIntroFragmentBase() {

    /**
     * Inflated on first access and kept for the fragment instance, so a later onCreateView returns
     * the same view hierarchy.
     */
    val binding: FragmentSecondIntroBinding by lazy { FragmentSecondIntroBinding.inflate(layoutInflater) }

    /**
     * Chosen option indices from 0 to 9, in the order they were tapped, each held at most once.
     */
    val items: ArrayList<Int> by lazy { ArrayList() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val window = activity?.window
        window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The light navigation bar flag needs API 26, so the light-bar variant is gated on O.
            // Older versions and dark mode get only the fullscreen layout flag, which leaves the
            // bar icons light over the transparent status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val isDarkMode = requireActivity().isDarkMode()
                if (isDarkMode) {
                    it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    it.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                            )
                }
            } else {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            it.statusBarColor = Color.TRANSPARENT
            // The navigation bar takes the detail_navigation_bar colour; passing a null theme
            // resolves the colour without a theme.
            it.navigationBarColor = ResourcesCompat.getColor(resources, R.color.detail_navigation_bar, null)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside apply, this is the host activity, so NativeAdBinder, getString and
        // preloadNativeAd receive the activity. With no activity attached, neither the option
        // listeners nor the ad setup run.
        activity?.apply {
        logEvent("choose_feature_on_create")
        binding.option1.setOnClickListener { toggleItemAt(it, 0) }
        binding.option2.setOnClickListener { toggleItemAt(it, 1) }
        binding.option3.setOnClickListener { toggleItemAt(it, 2) }
        binding.option4.setOnClickListener { toggleItemAt(it, 3) }
        binding.option5.setOnClickListener { toggleItemAt(it, 4) }
        binding.option6.setOnClickListener { toggleItemAt(it, 5) }
        binding.option7.setOnClickListener { toggleItemAt(it, 6) }
        binding.option8.setOnClickListener { toggleItemAt(it, 7) }
        binding.option9.setOnClickListener { toggleItemAt(it, 8) }
        binding.option10.setOnClickListener { toggleItemAt(it, 9) }
        if (!AppConfig.isOnboarded && isNetworkAvailable()) {
            if (NativeAdManager.getNativeAd() != null) {
                binding.adContainer.showView()
                val adBinder = NativeAdBinder(this)
                adBinder.populateAdView( NativeAdManager.getNativeAd(),
                    binding.adContainer, binding.adLayout, AdType.NATIVE_7B)
            } else {
                // Waits for the load already in progress instead of starting a second one.
                if (NativeAdManager.isLoading()) {
                    NativeAdManager.setOnLoadedListener {
                        binding.adContainer.showView()
                        val adBinder = NativeAdBinder(this)
                        adBinder.populateAdView( NativeAdManager.getNativeAd(),
                            binding.adContainer,  binding.adLayout, AdType.NATIVE_7B)
                    }
                } else {
                    // With no ad held and no load running, starts a preload for the
                    // second_intro_native_id unit under the second_intro tag, then registers the
                    // listener that binds the ad.
                    val adUnitId = this.getString(R.string.second_intro_native_id)
                    NativeAdManager.preloadNativeAd(this, adUnitId, "second_intro")
                    NativeAdManager.setOnLoadedListener {
                        binding.adContainer.showView()
                        val adBinder = NativeAdBinder(this)
                        adBinder.populateAdView( NativeAdManager.getNativeAd(),
                            binding.adContainer, binding.adLayout, AdType.NATIVE_7B)
                    }
                }
            }
        } else {
            // Already onboarded or offline, so the ad container is hidden.
            binding.adContainer.hideView()
        }
        }
    }

    // Adds the option to the chosen ones or removes it again
    private fun toggleItemAt(view: View, index: Int) {
        // Example: tapping option3 adds index 2, giving items [2] and a selected view; tapping it
        // again removes 2 and deselects the view. On an ArrayList<Int>, remove here removes the
        // value, not the element at that position.
        if (items.contains(index)) items.remove(index) else items.add(index)
        view.isSelected = items.contains(index)
    }
}
