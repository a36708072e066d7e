/*
 * Shows a flight playback on a Google map. onViewCreated sets the playback clock to one day before
 * now, or to a passed timestamp, requests the map asynchronously, and starts coroutines on Main
 * and IO that set up the camera, start the ticker and load positions. addPlaneMarker puts each
 * plane marker under a PlaybackMarkerAnimator held in activeMarkers, and onDestroyView stops and
 * clears all of them. The helper coroutines, listeners and tasks are built with this fragment and
 * read and write its shared fields (calendar, map, bounds, mapModel, the jobs and flags). map
 * stays null until onMapReady, so every map?. call before that is skipped.
 */
package com.gardarel.flightdetector.ui

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import binding.FragmentPlaybackBinding
import app.ui.binding.PlaybackDialogBinding
import app.providers.ActionHandler
import app.flight.coroutines.ActivityViewModelProvider
import callbacks.AlternateIconLoader
import callbacks.DialogActionListener
import app.flight.coroutines.DialogDismissListener
import app.flight.coroutines.DispatchingClickListener
import callbacks.FragmentCallback
import app.flight.coroutines.MapScreenCoroutine
import app.flight.coroutines.MarkerIconLoader
import callbacks.PanelHideTask
import app.flight.coroutines.PlaybackCameraCoroutine
import app.flight.coroutines.PlaybackDelayTask
import app.flight.coroutines.PlaybackLoader
import app.flight.coroutines.PlaybackMapListener
import app.flight.coroutines.PlaybackPositionLoader
import app.flight.coroutines.PollingTimer
import app.flight.coroutines.RouteLoader
import callbacks.TouchConsumer
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.models.MapModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.flightmap.AppConfig
import app.flightmap.BackNavigable
import app.flightmap.PlaybackMarkerAnimator
import flightmap.hideView
import flightmap.isNetworkAvailable
import flightmap.showToast
import flightmap.showView
import app.flight.coroutines.ClickActionListener
import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import listeners.ResultListener
import tasks.RunnableDispatcher
import app.flights.vm.FlightViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class PlaybackFragment : BackNavigable(), OnMapReadyCallback {

    companion object {
        /**
         * Matched against 1, 2, 4, 8, 16, 32 and 64 in showTimePicker to pick which chip is
         * clicked first. Any other value leaves no chip preselected, and the default 8 selects
         * option8.
         */
        @JvmField
        var defaultSelection = 8
        /** The setter form MapPlaybackClickListener.java calls (the field itself is @JvmField for the other Java readers). */
        fun setDefaultSelection(value: Int) { defaultSelection = value }

        // Forms the playback helpers call: move a plane already on the map, or add a new one.
        fun PlaneMarkerMoveCoroutine(fragment: PlaybackFragment, latitude: Double, longitude: Double, marker: Any?, key: String, altitude: Double) =
            app.flight.coroutines.PlaneMarkerMoveCoroutine(fragment, latitude, longitude, marker, altitude, key, null).invokeSuspend(Unit)

        /**
         * Lets Java callers reach the instance method as a static on the class. It is still
         * suspend, so it must be called from a coroutine.
         */
        @JvmStatic
        suspend fun addPlaneMarker(fragment: PlaybackFragment, latitude: Double, longitude: Double, heading: Any, title: String, tag: String, speed: Double) =
            fragment.addPlaneMarker(latitude, longitude, heading, title, tag, speed)
    }

    /**
     * lazy inflates once per fragment instance, so onCreateView returns this same root view every
     * time it is called.
     */
    val binding by lazy { FragmentPlaybackBinding.inflate(layoutInflater) }
    /**
     * activityViewModels() scopes the FlightViewModel to the host activity, so the activity and
     * its other fragments share the same instance.
     */
    val viewModel: FlightViewModel by activityViewModels()
    val lazyItems by lazy { ArrayList<Any>() }

    val trackList by lazy { ArrayList<Any>() }
    val lazyPlanes by lazy { ArrayList<Any>() }
    val lazyOverlays by lazy { ArrayList<MarkerOptions?>() }
    /**
     * Cleared in onDestroyView together with activeMarkers.
     */
    val markerList by lazy { ArrayList<Marker?>() }
    val pointsList by lazy { ArrayList<LatLng>() }
    /**
     * Holds the playback time: onViewCreated sets it and updateDateTime formats it.
     */
    val calendar: Calendar by lazy { Calendar.getInstance() }
    /**
     * addPlaneMarker caps this at 400 entries. Each entry has a handler loop that keeps moving its
     * marker until stopMoving is called, which onDestroyView does for every entry.
     */
    val activeMarkers = ArrayList<PlaybackMarkerAnimator>()
    /** Names RunnableDispatcher (kinds 2, 26) reads: the running marker animators and the track points. */
    val markerAnimators get() = activeMarkers
    val positions get() = pointsList
    @JvmField
    val lastLocation = Location("x")
    @JvmField
    var lastIndex = -1
    /**
     * A zero-size box at (0,0) until onViewCreated copies a visible region into it.
     */
    var bounds = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0))
    var mapModel = MapModel()
    @JvmField
    val ticker = PollingTimer(this)
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val refreshRunnable = RunnableDispatcher(this, 2)
    @JvmField
    var map: GoogleMap? = null
    /**
     * restartTracking checks ::job.isInitialized before touching it, because reading an unset
     * lateinit throws.
     */
    lateinit var job: Job
    /**
     * Stays null until fetchFlights first launches a loader.
     */
    var playbackJob: Job? = null
    var locationClient: FusedLocationProviderClient? = null
    var startTime: Long = 0L
    @JvmField
    var panelShown = false
    @JvmField
    var isLoading = false
    @JvmField
    var isRefreshing = false
    @JvmField
    var planeAnimator: PlaybackMarkerAnimator? = null
    var isPlaying = false
    var progress = 0
    var cameraPosition: CameraPosition? = null
    @JvmField
    var pathLine: Polyline? = null
    @JvmField
    var trailLine: Polyline? = null

    /**
     * Suspends while loadMarkerIcon(tag) loads the icon on IO, so tag also serves as the icon key.
     * It adds the marker only when a map exists and addMarker returns one, then starts an animator
     * for it. Any exception, such as a non-numeric heading, is caught and the marker is silently
     * skipped.
     */
    suspend fun addPlaneMarker(
        latitude: Double,
        longitude: Double,
        heading: Any,
        title: String,
        tag: String,
        speed: Double
    ) {
        // Caps the number of animated markers on the map
        if (activeMarkers.size >= 400) return
        try {
            val options = MarkerOptions().position(LatLng(latitude, longitude)).title(title)
                .icon(loadMarkerIcon(tag))
                .rotation(if (heading.toString().isEmpty()) 0f else heading.toString().toFloat())
            val marker = map?.addMarker(options)
            if (marker != null) {
                marker.tag = tag
                marker.title = title
                marker.isFlat = true
                // A speed of exactly 0.0 becomes 80.0, so a stationary report still moves. For
                // example, speed 0.0 gives 80.0, while 450.0 is kept.
                val animator = PlaybackMarkerAnimator(
                    marker,
                    if (heading.toString().isEmpty()) 0.0 else heading.toString().toDouble(),
                    if (speed == 0.0) 80.0 else speed,
                    this
                )
                Log.i("planeError", "start moving")
                // The first move step runs after one intervalMillis delay on the animator's own
                // handler. The animator is added to the list only after it has been started.
                animator.handler.postDelayed(animator.moveRunnable, animator.intervalMillis)
                activeMarkers.add(animator)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Launches a PlaybackLoader on IO only when no earlier job exists or the earlier one has
     * finished, so calls made while a load is running are ignored.
     */
    fun fetchFlights(icao24: String) {
        val job = playbackJob
        if (job == null || job.isActive.not()) {
            playbackJob =
                lifecycleScope.launch(Dispatchers.IO, block = PlaybackLoader(this, icao24, null))
        }
    }

    /**
     * Runs AlternateIconLoader on IO and suspends until its result arrives. The attached activity
     * is passed in as the MainActivity it is cast to.
     */
    suspend fun loadAlternateIcon(icao24: String): Any? {
        val ctx = activity
        if (ctx != null) {
            ctx as MainActivity
            return lifecycleScope.async(Dispatchers.IO, block = AlternateIconLoader(icao24, ctx, null)).await()
        }
        return (activity as MainActivity).largeMarkerIcon()
    }

    /**
     * Same pattern as loadAlternateIcon, but with MarkerIconLoader and the block cast to the
     * BitmapDescriptor-returning type so that await() returns a BitmapDescriptor?.
     */
    suspend fun loadMarkerIcon(icao24: String): BitmapDescriptor? {
        val ctx = activity
        if (ctx != null) {
            ctx as MainActivity
            return lifecycleScope.async(Dispatchers.IO, block = MarkerIconLoader(icao24, ctx, null) as suspend CoroutineScope.() -> BitmapDescriptor?).await()
        }
        return (activity as MainActivity).smallMarkerIcon()
    }

    /**
     * Returns without any effect when the fragment is detached. When online, it slides the footer
     * in, shows the loader, hides the info layout and launches RouteLoader on IO. When offline, it
     * only shows the connectivity toast.
     */
    fun startPlayback(icao24: String) {
        val ctx = activity ?: return
        if (ctx.isNetworkAvailable()) {
            setFooterVisible(true)
            binding.loaderView.showView()
            binding.infoLayout.hideView()
            lifecycleScope.launch(Dispatchers.IO, block = RouteLoader(this, icao24, null))
        } else {
            showToast(getString(R.string.internet_connectivity_error))
        }
    }

    /**
     * Gives all seven option chips the same chip_tint background list and chip_text_color text
     * color. Returns without changes when the fragment has no activity.
     */
    @SuppressLint("ResourceType")
    fun tintButtons(binding: PlaybackDialogBinding) {
        val ctx = activity ?: return
        binding.run {
            option1.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.chip_tint)
            option1.setTextColor(ContextCompat.getColor(ctx, R.color.chip_text_color))
            option2.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.chip_tint)
            option2.setTextColor(ContextCompat.getColor(ctx, R.color.chip_text_color))
            option4.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.chip_tint)
            option4.setTextColor(ContextCompat.getColor(ctx, R.color.chip_text_color))
            option8.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.chip_tint)
            option8.setTextColor(ContextCompat.getColor(ctx, R.color.chip_text_color))
            option16.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.chip_tint)
            option16.setTextColor(ContextCompat.getColor(ctx, R.color.chip_text_color))
            option32.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.chip_tint)
            option32.setTextColor(ContextCompat.getColor(ctx, R.color.chip_text_color))
            option64.backgroundTintList = ContextCompat.getColorStateList(ctx, R.color.chip_tint)
            option64.setTextColor(ContextCompat.getColor(ctx, R.color.chip_text_color))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /**
     * Each animator is stopped before the list is cleared, so no handler loop keeps moving a
     * removed marker. Clearing arguments stops onViewCreated from applying the timestamp or
     * fromSettings values again when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        panelShown = false
        activeMarkers.run {
            forEach { it.stopMoving() }
            clear()
        }
        markerList.clear()
        arguments?.clear()
        ticker.cancel()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        with(googleMap) {
            // Reads the "mapType" preference with "Terrain" as the default. Any value other than
            // "Hybrid" or "Satellite" also gives the terrain map.
            mapType = when (AppConfig.sharedPreferences.getString("mapType", "Terrain")) {
                "Hybrid" -> GoogleMap.MAP_TYPE_HYBRID
                "Satellite" -> GoogleMap.MAP_TYPE_SATELLITE
                else -> GoogleMap.MAP_TYPE_TERRAIN
            }

            // Click, camera-change and marker-click events each get a separate PlaybackMapListener
            // instance.
            setOnMapClickListener(PlaybackMapListener(this@PlaybackFragment))
            setOnCameraChangeListener(PlaybackMapListener(this@PlaybackFragment))
            setOnMarkerClickListener(PlaybackMapListener(this@PlaybackFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = activity ?: return

        with(viewModel) {
            // 86400000 ms is 24 hours, so with no arguments playback starts one day before now. A
            // "timestamp" argument is parsed as epoch milliseconds and replaces that value. A
            // non-numeric timestamp throws.
            calendar.timeInMillis = System.currentTimeMillis() - 86400000L

            arguments?.let {
                it.getString("timestamp")?.let { t -> calendar.timeInMillis = t.toLong() }
                // When the fragment is opened with fromSettings, the time picker sheet opens right
                // away.
                if (it.getBoolean("fromSettings")) showTimePicker()
            }

            mapModel.zoom = "3.2"

            val mapCompat =
                childFragmentManager.findFragmentById(R.id.fmap) as SupportMapFragment
            // onMapReady is called later with the map and stores it in map.
            mapCompat.getMapAsync(this@PlaybackFragment)
            binding.root.layoutTransition.setAnimateParentHierarchy(false)

            map?.clear()
            mapModel = MapModel()

            map?.projection?.visibleRegion?.latLngBounds?.let { bounds ->
                val northeast = bounds.northeast
                val southwest = bounds.southwest
                // Joined as "neLat,neLng,swLat,swLng". For example, northeast (10.0, 20.0) and
                // southwest (-5.0, -8.0) give "10.0,20.0,-5.0,-8.0".
                mapModel.bounds =
                    northeast.latitude.toString() + "," + northeast.longitude + "," + southwest.latitude + "," + southwest.longitude
                this@PlaybackFragment.bounds = bounds
            }

            lifecycleScope.launch(
                Dispatchers.Main,
                block = MapScreenCoroutine(this@PlaybackFragment, ctx, null)
            )

            // Offline, the content is swapped for the no-internet view and the camera coroutine
            // and ticker are not started. PlaybackPositionLoader below is launched in both cases.
            if (ctx.isNetworkAvailable().not()) {
                binding.contentView.hideView()
                binding.noInternetView.showView()
                AppConfig.onNoInternet(null)
            } else {
                // progress and startTime are reset before the camera coroutine and the ticker
                // start, so both begin from zero and the current time.
                progress = 0
                startTime = System.currentTimeMillis()
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = PlaybackCameraCoroutine(this@PlaybackFragment, ctx, null)
                )
                // Starts the ticker that steps the playback clock forward (PlaybackTickCoroutine).
                app.flight.coroutines.PlaybackStartTask(this@PlaybackFragment, null).invokeSuspend(Unit)
            }

            lifecycleScope.launch(
                Dispatchers.IO,
                block = PlaybackPositionLoader(this@PlaybackFragment, null)
            )

            with(binding) {
                // The five buttons share one listener class and differ only in the index passed, 0
                // to 4.
                backButton.setOnClickListener(DispatchingClickListener(this@PlaybackFragment, 0))
                timeSelector.setOnClickListener(DispatchingClickListener(this@PlaybackFragment, 1))
                playPauseButton.setOnClickListener(DispatchingClickListener(this@PlaybackFragment, 2))
                previousButton.setOnClickListener(DispatchingClickListener(this@PlaybackFragment, 3))
                nextButton.setOnClickListener(DispatchingClickListener(this@PlaybackFragment, 4))

                flightInfoPanel.setOnClickListener(ClickActionListener(2))
                overlayView.hideView()
                progressSlider.setOnTouchListener(TouchConsumer(2))
            }

            // Stores this fragment's listener and callback in AppConfig's shared slots, replacing
            // whatever was registered there before.
            AppConfig.resultListener = ResultListener(this@PlaybackFragment, 8)
            AppConfig.fragmentCallback = FragmentCallback(this@PlaybackFragment, 0)
        }
    }

    /**
     * Cancels any running tracking job and then launches a new PlaybackDelayTask on IO, so only
     * one tracking job exists at a time. The task takes the flags in the order timested, center,
     * animate, which is the reverse of this method's parameters.
     */
    fun restartTracking(animate: Boolean = false, center: Boolean = false, timested: Boolean = false) {
        if (::job.isInitialized && job.isActive) {
            job.cancel()
        }
        job = lifecycleScope.launch(
            Dispatchers.IO,
            block = PlaybackDelayTask(this, timested, center, animate, null)
        )
    }

    /**
     * true fades the panel in while it slides up from 300 px below, over 300 ms. false fades it
     * out while it slides 800 px down, clears panelShown and launches PanelHideTask on Main. Only
     * the false path changes panelShown.
     */
    fun setPanelVisible(animate: Boolean) {
        with(binding.flightInfoPanel) {
            if (animate) {
                alpha = 0f
                translationY = 300f
                animate().alpha(1f).translationYBy(-300f).setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(300).start()
                showView()
            } else {
                panelShown = false
                alpha = 1f
                animate().alpha(0f).translationYBy(800f).setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(300).start()
                lifecycleScope.launch(Dispatchers.Main, block = PanelHideTask(this@PlaybackFragment, null))
            }
        }
    }

    /**
     * true fades the footer in while it slides up from 300 px below, over 300 ms. false starts a
     * fade and 300 px downward slide and then calls hideView straight away.
     */
    fun setFooterVisible(animate: Boolean) {
        with(binding.footerLayout) {
            if (animate) {
                alpha = 0f
                translationY = 300f
                animate().alpha(1f).translationYBy(-300f).setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(300).start()
                showView()
            } else {
                alpha = 1f
                animate().alpha(0f).translationYBy(300f).setInterpolator(AccelerateDecelerateInterpolator())
                    .setDuration(300).start()
                hideView()
            }
        }
    }

    /**
     * Formats calendar with the default locale: the date as two-digit day, short month name and
     * two-digit year, and the time as 12-hour hours and minutes with the AM/PM marker.
     */
    fun updateDateTime(binding: PlaybackDialogBinding) {
        with(binding) {
            dateText.text = SimpleDateFormat("dd-MMM-yy").format(calendar.time)
            timeText.text = SimpleDateFormat("hh:mm aa").format(calendar.time)
        }
    }

    // The time picked in the sheet: shown again in its date and time fields.
    fun applySelectedTime(binding: PlaybackDialogBinding) = updateDateTime(binding)

    /**
     * Builds a fresh bottom sheet each time it is called, sets it expanded and cancelable, and
     * shows it before wiring the listeners. Chips, date field and time field each get an
     * ActivityViewModelProvider with the same binding and an index from 0 to 8.
     */
    fun showTimePicker() {
        val pickerBinding = PlaybackDialogBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext())
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // peekHeight is set to the fragment's height only while a view exists, because
        // requireView() throws otherwise.
        if (view != null) dialog.behavior.peekHeight = requireView().height
        dialog.setCancelable(true)
        dialog.setContentView(pickerBinding.root)
        dialog.show()

        with(pickerBinding) {
            option1.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 0))
            option2.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 1))
            option4.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 2))
            option8.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 3))
            option16.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 4))
            option32.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 5))
            option64.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 6))
            // The date and time fields are filled before the preselection click below runs.
            updateDateTime(pickerBinding)

            val dateBuilder = CalendarConstraints.Builder()
            dateBuilder.setStart(System.currentTimeMillis() - 604800000)
            dateBuilder.setEnd(System.currentTimeMillis() - 86400000)

            // Preselects the option matching the stored selection value
            when (defaultSelection) {
                // performClick fires the chip's listener just as a tap would. For example, the
                // default 8 runs option8's listener, which was built with index 3.
                1 -> option1.performClick()
                2 -> option2.performClick()
                4 -> option4.performClick()
                8 -> option8.performClick()
                16 -> option16.performClick()
                32 -> option32.performClick()
                64 -> option64.performClick()
            }
            // Confirm and cancel both receive the dialog, so their listeners can act on this
            // sheet.
            confirmButton.setOnClickListener(DialogActionListener(5, dialog, this@PlaybackFragment))
            cancelButton.setOnClickListener(DialogDismissListener(dialog, 3))
            // The date and time fields use indexes 7 and 8 with the same pickerBinding as the
            // chips.
            dateText.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 7))
            timeText.setOnClickListener(ActivityViewModelProvider(this@PlaybackFragment, pickerBinding, 8))
        }
    }
}
