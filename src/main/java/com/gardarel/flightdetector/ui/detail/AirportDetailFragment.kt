/*
 * Runs one airport's screen. onCreateView inflates the binding. onViewCreated shows the name
 * argument, attaches the departure and arrival lists, and wires six clicks and the system back
 * press. It then starts two shimmers and, on the IO dispatcher, runs AirportDetailFetcher and then
 * fetchAirportSchedules for the same airportCode. Clicks, list taps and the back press are handled
 * by helpers built with the fragment and a kind number. Those helpers reach back through the
 * public fields and through showViews, showNativeAd and handleAirportSuccess. The flight view
 * model comes lazily from a store and a factory that ActivityStoreLambda supplies.
 */
package com.gardarel.flightdetector.ui.detail

import airline.detail.ActivityStoreLambda
import airline.detail.AirportDetailCallback
import airline.detail.AirportDetailClickListener
import airline.detail.AirportDetailFetcher
import airline.detail.fetchAirportSchedules
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.flight.coroutines.FragmentBackCallback2
import app.flightmap.AppConfig
import app.flightmap.BackNavigable
import app.flightmap.setViewVisible
import app.flightmap.showView
import app.flights.ui.FlightAdapter2
import app.flights.vm.FlightViewModel
import app.nativead.AdType
import app.nativead.NativeAdManager
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.databinding.FragmentAirportDetailBinding
import com.gardarel.flightdetector.models.airport.AirportDetail
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One airport: name, country, flag, weather, departures and arrivals, save to saved airports.
 * Arguments: airportCode, airportName.
 */
class AirportDetailFragment : BackNavigable() {

    /**
     * Delegated with by, so the first read of viewModel creates it. ActivityStoreLambda kind 0
     * must return a ViewModelStore and kind 2 a ViewModelProvider.Factory, or the casts throw.
     */
    val viewModel: FlightViewModel by createViewModelLazy(
        FlightViewModel::class,
        { ActivityStoreLambda(this, 0)() as ViewModelStore },
        { ActivityStoreLambda(this, 2)() as ViewModelProvider.Factory },
    )

    lateinit var binding: FragmentAirportDetailBinding
    lateinit var depAdapter: FlightAdapter2
    lateinit var arrAdapter: FlightAdapter2
    /**
     * Null until handleAirportSuccess, the only assignment in this class, stores the saved
     * airport.
     */
    var airportDetail: AirportDetail? = null

    // Expanded state of the four sections, in order.
    var shouldRefresh = true
    var shouldShowEmpty = true
    var shouldShowError = true
    var shouldRetry = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAirportDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logScreenView("airport_detail_fragment")
        // A missing argument becomes an empty code, and that empty code is still passed to both
        // fetches.
        val airportCode = arguments?.getString("airportCode").orEmpty()
        binding.nameText.text = arguments?.getString("airportName").orEmpty()

        // The two adapters differ only in the first argument, true for departures and false for
        // arrivals. Taps send the flight's fid to AirportDetailCallback kind 1 or kind 3
        // respectively.
        depAdapter = FlightAdapter2(true, requireContext()) { AirportDetailCallback(this, 1)(it.fid) }
        arrAdapter = FlightAdapter2(false, requireContext()) { AirportDetailCallback(this, 3)(it.fid) }
        binding.departureList.adapter = depAdapter
        binding.arrivalList.adapter = arrAdapter

        // Kinds 0 to 3 are the four section toggles, 4 is the back view and 5 is the status label,
        // the same label handleAirportSuccess rewrites.
        binding.toggleIcon1.setOnClickListener(AirportDetailClickListener(this, 0))
        binding.toggleIcon2.setOnClickListener(AirportDetailClickListener(this, 1))
        binding.toggleIcon3.setOnClickListener(AirportDetailClickListener(this, 2))
        binding.toggleIcon4.setOnClickListener(AirportDetailClickListener(this, 3))
        binding.backView.setOnClickListener(AirportDetailClickListener(this, 4))
        binding.statusText.setOnClickListener(AirportDetailClickListener(this, 5))
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. A
        // recreated view therefore does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback2(this, 9))

        // Both placeholders start animating before the fetch is launched.
        binding.loadingView.startShimmer()
        binding.scheduleLoading.startShimmer()
        // The two calls run one after the other in one coroutine, so schedules are requested only
        // after AirportDetailFetcher returns. A throw from the fetcher skips them. The scope
        // follows the fragment's lifecycle, not the view's.
        lifecycleScope.launch(Dispatchers.IO) {
            AirportDetailFetcher(this@AirportDetailFragment, airportCode).invoke()
            fetchAirportSchedules(airportCode)
        }
    }

    fun showNativeAd(ad: NativeAd) {
        // Does nothing when the fragment is detached or the user is premium. Otherwise it makes
        // the container visible before the ad manager fills adFrame.
        val activity = activity ?: return
        if (AppConfig.isPremiumUser) return
        binding.adContainer.setViewVisible(true)
        NativeAdManager.showNativeAd(ad, activity, binding.adContainer, binding.adFrame, AdType.NATIVE_7B)
    }

    /**
     * Not called within this class. It unhides the back and details views.
     */
    fun showViews() {
        binding.backView.showView()
        binding.detailsView.showView()
    }

    /** After the airport was saved: the status label says so. */
    fun handleAirportSuccess(airport: AirportDetail) {
        // Stores the airport first, then switches the status label to the onboarded string.
        airportDetail = airport
        binding.statusText.text = getString(R.string.onboarded)
    }
}
