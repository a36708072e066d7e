/*
 * Hosts the onboarding pager and, for users not yet onboarded who have a network, a native ad. The
 * root view is cached in rootView, so later onCreateView calls return the same view and set
 * isFirstCreate to false. onViewCreated then skips the one-time setup of logging, ad loading, the
 * pager adapter, the tab mediator, listeners and AppConfig.onCancel, and only registers a back
 * callback again. An ad reaches showNativeAd either at once from a pending ad or later through the
 * NativeAdManager listener.
 */
package com.gardarel.flightdetector.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardarel.flightdetector.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayoutMediator
import app.callback.TabTitleProvider
import app.flight.coroutines.CallbackDispatcher
import app.flight.coroutines.ClickDispatcher
import app.flight.coroutines.FragmentBackCallback
import app.flight.coroutines.InfoFragmentBase
import app.flightmap.AppConfig
import app.flightmap.isNetworkAvailable
import app.flightmap.setViewVisible
import app.nativead.AdType
import app.nativead.NativeAdManager
import app.flights.ui.OnboardingPagerAdapter
import app.ui.binding.InfoBinding
import app.providers.ActionHandler

class InfoFragment : InfoFragmentBase() {

    val binding: InfoBinding by lazy {
        InfoBinding.inflate(layoutInflater)
    }

    var rootView: ConstraintLayout? = null
    var isFirstCreate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLoggingTag("info_fragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // isFirstCreate is true only on the call that first stores the root view.
        if (rootView == null) {
            rootView = binding.root
            isFirstCreate = true
        } else isFirstCreate = false
        return rootView as ViewGroup
    }

    fun showNativeAd(nativeAd: NativeAd) {
        val activity = activity
        // Nothing is shown when the fragment is detached or onboarding is complete, even if an ad
        // has loaded.
        if (activity != null && !AppConfig.isOnboarded) {
            setViewVisible(binding.nativeAdFrame, true)
            NativeAdManager.showNativeAd(nativeAd, activity, binding.nativeAdFrame, binding.nativeAdPlaceholder, AdType.NATIVE_3A)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFirstCreate) {
            activity?.run {
                logEvent("info_screen_created")
                if (!AppConfig.isOnboarded && isNetworkAvailable) {
                    NativeAdManager.takePendingAd()?.let { pending ->
                        // Ad already loaded — show immediately
                        showNativeAd(pending)
                    } ?: run {
                        // No ad ready yet — preload one and show it when it is loaded
                        val mContext: Context? = activity
                        if (mContext != null && !AppConfig.isOnboarded) {
                            setViewVisible(binding.nativeAdFrame, true)
                            val adUnitId = mContext.getString(R.string.native_ad_Id)
                            NativeAdManager.preloadNativeAd(mContext, adUnitId, screen = "info")
                            // The listener property routes a loaded ad to showNativeAd. It is set
                            // only on this path, not when a pending ad was already available.
                            NativeAdManager.listener = { ad -> showNativeAd(ad) }
                        }
                    }
                }
            }
            val adapter = OnboardingPagerAdapter(this@InfoFragment, 0)
            binding.viewPager.adapter = adapter
            TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleProvider(this, 13)).attach()
            // With state saving off, the pager does not restore its page after recreation.
            // offscreenPageLimit keeps three pages on each side of the current one alive.
            binding.viewPager.isSaveEnabled = false
            binding.viewPager.offscreenPageLimit = 3
            binding.tabLayout.addOnTabSelectedListener(CallbackDispatcher(this, 1))
            binding.actionButton.setOnClickListener(ClickDispatcher(this@InfoFragment, 1))
            AppConfig.onCancel = ActionHandler(this@InfoFragment, 5)
        }
        // Registered on every view creation, unlike the setup above, because the callback is
        // removed with each view's lifecycle.
        activity?.let { fragmentActivity ->
            fragmentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(fragmentActivity, this, 1))
        }
    }

}
