/*
 * Runs one airline's screen. onCreateView inflates the binding, and onViewCreated then reads the
 * arguments, attaches the flight list, wires the clicks and starts the shimmer. It hands the
 * actual loading to AirlineDetailLoader on the IO dispatcher. Clicks and list taps go to helper
 * objects that get the fragment and a kind number, so the fragment's public fields are the state
 * those helpers share. The flight view model is built lazily from a store and a factory that
 * AirlineViewModelProvider supplies. The static showNativeAd puts a native ad into the ad
 * container.
 */
package com.gardarel.flightdetector.ui.detail

import airline.detail.AirlineBundleLambda
import airline.detail.AirlineDetailLoader
import airline.detail.AirlineToggleClickListener
import airline.detail.AirlineViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.flightmap.AppConfig
import app.flightmap.BackNavigable
import app.flightmap.setViewVisible
import app.flights.ui.FlightAdapter2
import app.flights.vm.FlightViewModel
import app.nativead.AdType
import app.nativead.NativeAdManager
import com.gardarel.flightdetector.databinding.FragmentAirlineDetailBinding
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One airline: its current flights (airline_schedule), save to saved airlines, three toggled
 * sections and a native ad. Arguments: airlineCode, airlineTitle.
 */
class AirlineDetailFragment : BackNavigable() {

    /**
     * Kind 0 of AirlineViewModelProvider must yield the ViewModelStore and kind 2 the factory, or
     * the casts throw ClassCastException. The field is exposed as a Lazy, so nothing is created
     * until a caller reads viewModel.value.
     */
    val viewModel: Lazy<FlightViewModel> = createViewModelLazy(
        FlightViewModel::class,
        { AirlineViewModelProvider(this, 0)() as ViewModelStore },
        { AirlineViewModelProvider(this, 2)() as ViewModelProvider.Factory },
    )

    /**
     * Assigned in onCreateView. Reading it earlier, including through showNativeAd, throws because
     * it is lateinit.
     */
    lateinit var binding: FragmentAirlineDetailBinding
    lateinit var flightsAdapter: FlightAdapter2
    /**
     * Stay empty until onViewCreated. A missing argument also leaves them empty rather than null.
     */
    var airlineCode: String = ""
    var airlineTitle: String = ""
    var isHeaderVisible = true
    var isFooterVisible = true
    var isContentVisible = true

    companion object {
        @JvmStatic
        fun showNativeAd(fragment: AirlineDetailFragment, ad: NativeAd) {
            // Returns without touching the views when the fragment is detached, since the ad needs
            // an activity, and also for premium users.
            val activity = fragment.activity ?: return
            if (AppConfig.isPremiumUser) return
            fragment.binding.adContainer.setViewVisible(true)
            NativeAdManager.showNativeAd(ad, activity, fragment.binding.adContainer, fragment.binding.adFrame, AdType.NATIVE_7B)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAirlineDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("airline_detail_fragment")
        airlineCode = arguments?.getString("airlineCode").orEmpty()
        airlineTitle = arguments?.getString("airlineTitle").orEmpty()

        // A tapped flight's fid goes to AirlineBundleLambda kind 0. The adapter is attached before
        // any data arrives, so the list starts empty.
        flightsAdapter = FlightAdapter2(true, requireContext()) { AirlineBundleLambda(this, 0)(it.fid) }
        binding.flightsList.adapter = flightsAdapter

        // The kind number tells the one listener class which control was tapped: 0 to 2 are the
        // three arrows, 3 the flights label and 4 the back button.
        binding.headerArrow.setOnClickListener(AirlineToggleClickListener(this, 0))
        binding.footerArrow.setOnClickListener(AirlineToggleClickListener(this, 1))
        binding.contentArrow.setOnClickListener(AirlineToggleClickListener(this, 2))
        binding.flightsLabel.setOnClickListener(AirlineToggleClickListener(this, 3))
        binding.backButton.setOnClickListener(AirlineToggleClickListener(this, 4))

        // Started before the load is launched, so the placeholder animates while the IO work runs.
        binding.shimmer.startShimmer()
        // Runs within lifecycleScope, so it is cancelled when the fragment is destroyed. Any view
        // update made from this IO coroutine has to switch back to the main thread.
        lifecycleScope.launch(Dispatchers.IO) { AirlineDetailLoader(this@AirlineDetailFragment).load() }
        // Runs on the main thread right after the launch, without waiting for the load to finish.
        AirlineBundleLambda(this, 1)(true)
    }
}
