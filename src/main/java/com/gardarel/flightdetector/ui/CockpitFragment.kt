/*
 * Shows a flight's cockpit view: a satellite map that touch gestures cannot move, plus altitude
 * and bearing labels, all filled from string arguments passed to the fragment. onViewCreated runs
 * the setup in order: it styles the system bars and keeps the screen on, then parses lat, long,
 * bearing, fid, altitude and speed into fields. Only after that does it start the polling timer,
 * request the map, fill the labels and post refreshTask, so each of these sees the parsed values.
 * The position, bearing, altitude, zoom and speed fields are public, and the helpers built here
 * receive the fragment itself. onDestroyView clears the keep-screen-on flag that onViewCreated
 * sets.
 */
package com.gardarel.flightdetector.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import app.flight.coroutines.CockpitClickListener
import app.flight.coroutines.FragmentBackCallback2
import app.flight.coroutines.HiltCockpitFragment
import app.flight.coroutines.PollingTimer
import app.flights.vm.FlightViewModel
import app.ui.binding.CockpitBinding
import app.flightmap.isDarkMode
import app.flightmap.isNetworkAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.RunnableDispatcher

class CockpitFragment : HiltCockpitFragment(), OnMapReadyCallback {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView returns
     * the same root view.
     */
    val binding: CockpitBinding by lazy {
        CockpitBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until onMapReady runs, and that happens only when the network was available in
     * onViewCreated.
     */
    var googleMap: GoogleMap? = null
    /**
     * Keeps 50.0 unless a usable speed argument arrives. For example, a speed of "100" becomes 100
     * × 0.51444 = 51.444.
     */
    @JvmField
    var speedMs: Double = 50.0
    /**
     * Delay in milliseconds before refreshTask first runs on the main looper, 300 ms after
     * onViewCreated posts it.
     */
    val refreshInterval: Long = 300
    val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    var zoom = 17f
    @JvmField
    var altitude: Int = 0
    @JvmField
    var position: LatLng = LatLng(0.0, 0.0)
    @JvmField
    var bearing: Double = 0.0
    /**
     * Stays empty when argument parsing fails before fid is read, and then the polling timer is
     * never started.
     */
    var flightId: String = ""
    val viewModel: FlightViewModel by viewModels()
    val refreshTask = RunnableDispatcher(this, 1)
    val refreshThread = PollingTimer(this)

    /**
     * Maps altitude to a zoom level in bands 10,000 wide. For example, 25000 gives 15 and 45000
     * gives 13, while 50000 and above fall to the default 17.
     */
    fun zoomForAltitude(altitude: Double): Float {
        return when {
            altitude <= 0 -> 17f
            altitude in 1.0..9999.0 -> 17f
            altitude in 10000.0..19999.0 -> 16f
            altitude in 20000.0..29999.0 -> 15f
            altitude in 30000.0..39999.0 -> 14f
            altitude in 40000.0..49999.0 -> 13f
            else -> 17f
        }
    }

    fun updateLabels() {
        try {
            // Altitude is an Int, so this only renders it as a Double string; for example, 35000
            // shows as "35000.0".
            binding.altitudeValue.text = (altitude.times(10.0) / 10.0).toString()
            // Rounds to one decimal place: 123.456 becomes 1234.56, rounds to 1235, and divides
            // back to 123.5°.
            binding.bearingValue.text = "${Math.round(bearing * 10) / 10.0}°"
            // The ladder labels are left untouched at altitude 0. For 35000 they read 35200,
            // 34800, 34600 and 34400.
            if (altitude != 0) {
                binding.altitudePlus200.text = (altitude + 200).toString()
                binding.altitudeMinus200.text = (altitude - 200).toString()
                binding.altitudeMinus400.text = (altitude - 400).toString()
                binding.altitudeMinus600.text = (altitude - 600).toString()
            }
        } catch (e: Exception) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear FLAG_KEEP_SCREEN_ON so the screen can sleep again after leaving CockpitFragment
        activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        map.mapType = GoogleMap.MAP_TYPE_SATELLITE
        // All user gestures are off, so touch cannot move or zoom the camera.
        this.googleMap?.uiSettings?.setAllGesturesEnabled(false)
        this.googleMap?.uiSettings?.isScrollGesturesEnabled = false
        this.googleMap?.uiSettings?.isZoomGesturesEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { fragmentActivity ->
            val window: Window = fragmentActivity.window
            window.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // The light bar icon flags need API 26, so older versions get only the fullscreen
                // layout flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Status and navigation bar icons based on Theme
                    if (fragmentActivity.isDarkMode) {
                        decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    } else {
                        decorView.systemUiVisibility = SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                                SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                } else {
                    decorView.systemUiVisibility = SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                // Background Colors (transparent recommended for edge-to-edge)
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = ResourcesCompat.getColor(fragmentActivity.resources, R.color.cockpitNavigationBar, null)
            }
        }
        // ── Keep screen on for cockpit mode ──────────────────────────────────
        // Cleared in onDestroyView().
        activity?.window?.addFlags(
            android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        val arguments = this.arguments
        if (arguments != null) {
            try {
                position = LatLng(
                    arguments.getString("lat").toString().toDouble(),
                    arguments.getString("long").toString().toDouble()
                )
                bearing = arguments.getString("bearing").toString().toDouble()
                flightId = arguments.getString("fid").toString()
                altitude = arguments.getString("altitude").toString().toInt()
                // A missing key yields "-1", which leaves speedMs at its default, as a blank or
                // "null" value does. toInt throws on a decimal such as "12.5", which skips the
                // view model and zoom updates.
                val speedStr = arguments.getString("speed", "-1")
                if (!speedStr.isNullOrBlank() && speedStr != "null" && speedStr != "-1") {
                    speedMs = speedStr.toInt().times(0.51444)
                }
                viewModel.currentAirlineIcao = flightId
                // Zoom follows altitude; for example, 35000 gives 14.
                zoom = if (altitude == 0) 17f else zoomForAltitude(altitude.toDouble())
            } catch (e: Exception) { }
            if (flightId.isNotEmpty()) {
                refreshThread.start()
            }
            // Inside run, this is the activity. The map is requested only when there is a network,
            // but the labels and refreshTask are set up either way.
            this.activity?.run {
                if (this.isNetworkAvailable) {
                    val supportMapFragment = childFragmentManager.findFragmentById(R.id.map_big) as SupportMapFragment
                    supportMapFragment.getMapAsync(this@CockpitFragment)
                }
                updateLabels()
                this@CockpitFragment.lifecycleScope.launch(Dispatchers.Main) {
                }
                handler.postDelayed(refreshTask, refreshInterval)
            }
        }
        with(binding) {
            zoomInButton.setOnClickListener (CockpitClickListener(this@CockpitFragment, 0))
            zoomOutButton.setOnClickListener (CockpitClickListener(this@CockpitFragment, 1))
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, FragmentBackCallback2(this, 1))
    }
}
