/*
 * Drives a live flight map screen. It shows plane and airport markers on the map, opens a detail
 * panel for a chosen flight or airport, and keeps the filter chips and filter sheet in step with
 * the filter state. Plane data comes either through a WebSocket opened by setupConnection or, when
 * AppState.usePolling is set, through a flights job. Most loading runs as task objects launched on
 * lifecycleScope with the IO dispatcher, and marker work is switched to the main dispatcher with
 * withContext before it touches the map. Every marker added to the map is also recorded in
 * MapCache.getMarkers(), and each place that clears the map clears that list as well. State that
 * outlives one view, such as isSocketConnected and the last camera position, lives in the
 * companion object; googleMap stays null until onMapReady runs after getMapAsync in onViewCreated.
 */
package com.gardarel.flightdetector.ui

import com.gardarel.flightdetector.R
import utils.UiUtils
import app.flightmap.isNetworkAvailable
import app.flightmap.showToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapters.MultiSelectAdapter
import adapters.ResultsAdapter
import adapters.SingleSelectAdapter
import adapters.SuggestionsAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActionBar
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.U_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import cache.MapCache
import callbacks.MapEventCallback
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.models.MapModel
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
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
import com.google.android.gms.maps.model.PolylineOptions
import data.Airport
import databinding.DateDialogBinding
import databinding.FragmentMapBinding
import databinding.MapSheetBinding
import fragments.AddMarkerTask
import fragments.AddSelectedMarkerTask
import fragments.AirportDetailsTask
import fragments.AirportMarkerTask
import fragments.AirportsLoadTask
import fragments.AnimatorUpdateHandler
import fragments.ArResultTask
import app.flight.coroutines.BannerAdListener
import fragments.BaseFragment
import fragments.DetailsTask
import fragments.FlightTrailTask
import fragments.FlightsTask
import fragments.HideDetailsTask
import fragments.LocationResultListener
import fragments.LocationSetupTask
import fragments.MapCallback
import app.flight.coroutines.MapClickListener
import fragments.MapFragmentCallback
import fragments.MapLazyInitializer
import fragments.MapTouchListener
import fragments.MapUpdateTimer
import fragments.PlaneIconTask
import fragments.PlanesTask
import fragments.ResumeTask
import fragments.SelectedIconTask
import fragments.ViewSetupTask
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import utils.AppState
import viewmodels.FlightDataViewModel
import viewmodels.MapViewModel
import app.flights.ui.MapTypesAdapter
import app.flights.vm.BackStackViewModel
import app.flights.vm.FlightViewModel

class MapFragment : BaseFragment(), OnMapReadyCallback, View.OnClickListener {
    /**
     * Companion members belong to the class rather than an instance, so they survive the
     * fragment's view being destroyed and rebuilt, and every MapFragment instance in the process
     * shares them.
     */
    companion object {
        var lastCameraPosition: CameraPosition? = null
        /** The saved camera under the name the dark-mode switch clears (ToggleCheckedListener). */
        var cachedState: CameraPosition? get() = lastCameraPosition; set(value) { lastCameraPosition = value }
        /**
         * Set as soon as openWebSocket is asked for a socket, before any connection exists, and
         * cleared only in onDestroyView. While it is true, startFlightsJob does nothing and
         * startPlanesJob runs only when forced.
         */
        var isSocketConnected: Boolean = false
        /**
         * Created on first read from MapLazyInitializer(8); the getters below expose this same
         * Lazy under other names and types, so all of them share one instance.
         */
        val planeCache = lazy(MapLazyInitializer(8))
        /**
         * Starts at 0,0 and is overwritten by moveToCurrentLocation once a last-known GPS fix
         * exists.
         */
        var currentLatLng: LatLng = LatLng(0.0, 0.0)
        /** The name the map and nearby helpers read currentLatLng under. */
        val currentLocation get() = currentLatLng
        val airportCache = lazy(MapLazyInitializer(9))
        /** The caches under the names FlightRepository reads (plane markers, airport codes). */
        @Suppress("UNCHECKED_CAST")
        val planeIcon get() = planeCache as Lazy<ArrayList<*>>
        @Suppress("UNCHECKED_CAST")
        val flightIcon get() = airportCache as Lazy<ArrayList<*>>
        /** The plane cache under the name TouchActionListener reads. */
        @JvmField val sharedHolder = planeCache

        /**
         * Returns true when either the GPS or the network location provider is switched on, so a
         * device with only network location still counts as enabled. The application context is
         * used so that no activity reference is held.
         */
        fun isLocationEnabled(context: Context): Boolean {
            val locationManager = context.applicationContext.getSystemService("location") as LocationManager
            return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")
        }

        /**
         * Writes two separate strings into the dialog: the date as two-digit day, abbreviated
         * month name and two-digit year, and the time on a 12-hour clock with an AM/PM marker. The
         * given calendar is only read; its millis are copied into fresh Calendar instances.
         * SimpleDateFormat uses the default locale and time zone, so month names and AM/PM text
         * follow the device settings.
         */
        fun setDateTime(dialogBinding: DateDialogBinding, calendar: Calendar) {
            val dateText = dialogBinding.dateText
            val timeInMillis = calendar.timeInMillis
            val dateCalendar = Calendar.getInstance()
            dateCalendar.timeInMillis = timeInMillis
            val date = SimpleDateFormat("dd-MMM-yy").format(dateCalendar.time)
            dateText.text = date
            val timeInMillis2 = calendar.timeInMillis
            val timeCalendar = Calendar.getInstance()
            timeCalendar.timeInMillis = timeInMillis2
            val time = SimpleDateFormat("hh:mm aa").format(timeCalendar.time)
            dialogBinding.timeText.text = time
        }
    }

    /**
     * Set when a filter chip is added and cleared by resetFilters; it only tracks whether a filter
     * is in force.
     */
    var isFiltering: Boolean = false
    var isFlightSelected: Boolean = false
    /** The flight panel is open (BannerAdListener shows the map banner only then). */
    val isDetailShown get() = isFlightSelected
    /**
     * Reset in onDestroyView so that a marker click that was in progress when the view went away
     * does not block clicks on the next view.
     */
    var markerClickInProgress: Boolean = false
    var isAirportSelected: Boolean = false
    var isAdLoaded: Boolean = false
    var webSocket: WebSocket? = null
    /**
     * lateinit, so startPlanesJob checks ::jobPlanes.isInitialized before it reads the field on
     * the first run.
     */
    lateinit var jobPlanes: Job
    /**
     * Holds the running trail download; loadFlightTrail ignores new requests while this job is
     * active.
     */
    var trailJob: Job? = null
    /**
     * The map area markers are limited to. addAirportMarkers adds nothing while it is null, and
     * resetFilters refreshes it from the current camera.
     */
    var visibleBounds: LatLngBounds? = null
    var isTracking: Boolean = false
    var resultsAdapter: ResultsAdapter? = null
    var suggestionsAdapter: SuggestionsAdapter? = null
    var socketListener: FlightSocketListener? = null
    var selectedIndex: Int = 0
    var httpClient: OkHttpClient? = null
    /**
     * The polling job started by startFlightsJob, kept so that no second one is launched while it
     * is still active.
     */
    var flightsJob: Job? = null
    lateinit var binding: FragmentMapBinding
    var sheetBinding: MapSheetBinding? = null
    /**
     * The bottom-sheet dialog that holds the filter sheet built in onViewCreated.
     */
    var mapHelper: BottomSheetDialog? = null
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    var googleMap: GoogleMap? = null
    var selectedMarker: Marker? = null
    var trailPolyline: Polyline? = null
    var routePolyline: Polyline? = null
    /**
     * activityViewModels scopes the view model to the host activity, so other fragments in that
     * activity share the same instance.
     */
    val mapViewModel: MapViewModel by activityViewModels()
    val multiSelectAdapterLazy = lazy(MapLazyInitializer(7))
    val singleSelectAdapterLazy = lazy(MapLazyInitializer(13))
    /**
     * The filter kind being edited. It starts at 1, and its value is also written as the tag of
     * each chip that addFilterChip creates.
     */
    val currentFilterTag = MutableLiveData(1)
    val iconCache = lazy(MapLazyInitializer(14))

    init {
        PolylineOptions()
        PolylineOptions()
    }

    val nearbyPlanesLazy = lazy(MapLazyInitializer(15))
    val tempLocation: Location = Location("x")
    var lastDistance: Float = 1e6f
    var selectedPosition: Int = -1
    val pathPoints = lazy(MapLazyInitializer(1))
    val trailMarkers = lazy(MapLazyInitializer(2))
    val filterFlagsLazy = lazy(MapLazyInitializer(3))
    val filteredItemsLazy = lazy(MapLazyInitializer(4))
    var altitudeRange: Pair<Double, Double> = Pair(0.0, 0.0)
    var speedRange: Pair<Double, Double> = Pair(0.0, 0.0)
    val airports = lazy(MapLazyInitializer(5))
    val cachedItemsLazy = lazy(MapLazyInitializer(6))
    val mapItems = lazy(MapLazyInitializer(10))
    val flightHistory = lazy(MapLazyInitializer(11))
    var mapModel: MapModel = MapModel()
    var mapType = "Terrain"
    val flightDataViewModel: FlightDataViewModel by activityViewModels()
    val socketRequest = lazy(MapLazyInitializer(12))
    /**
     * registerForActivityResult must be called before the fragment reaches STARTED; calling it in
     * field initializers means both launchers are registered while the fragment is being
     * constructed.
     */
    val settingsResultLauncher = registerForActivityResult(U_2(2), MapCallback(this, 4))
    val permissionResultLauncher = registerForActivityResult(U_2(4), MapCallback(this, 6))
    /**
     * Cancelled in onDestroyView, so it cannot fire into a view that no longer exists.
     */
    val updateTimer = MapUpdateTimer(this)
    // Names the helpers use: the permission launcher is settingsResultLauncher, the settings one
    // permissionResultLauncher.
    val permissionLauncher get() = settingsResultLauncher
    val locationSettingsLauncher get() = permissionResultLauncher
    val flightViewModel: FlightViewModel by activityViewModels()
    /**
     * Not delegated with by, so this holds the Lazy itself, and readers reach the view model
     * through .value.
     */
    val backStackViewModel = activityViewModels<BackStackViewModel>()
    lateinit var mapsAdapter: MapTypesAdapter
    var isNavigating: Boolean = false
    // The filter sheet under the names its search box (SearchTextWatcher3) and row adapter (FieldAdapter) read:
    // the list kind (1 airlines, 2 airports), the full lists and the two list adapters.
    val filterMode get() = currentFilterTag
    /**
     * Filled on the IO dispatcher in onViewCreated with flightViewModel.getAllCities(), then set
     * on the main thread.
     */
    val airlinesLive = MutableLiveData<ArrayList<app.db.schema.Airline>>()
    val airportsLive get() = airports
    fun airlineAdapter() = getMultiSelectAdapter()
    fun airportAdapter() = getSingleSelectAdapter()
    /** Set once the altitude and speed filter rows are unlocked; until then they show a lock icon. */
    var isLocked: Boolean = false
    val trackingViewModel get() = flightViewModel
    val lastMarker get() = selectedMarker
    /**
     * These one-line members forward to the methods below under the names other classes call.
     * fetchTrackedFlight casts the icon result to BitmapDescriptor, so a null icon makes it throw.
     */
    suspend fun fetchTrackedFlight(tag: String?) = loadPlaneIcon(tag) as BitmapDescriptor
    fun refreshMap() = startPlanesJob(true)
    fun startWebSocket() = openWebSocket()
    fun updateMarkerRotation(marker: Marker, angle: Float) = animateMarkerRotation(marker, angle)
    suspend fun addFlightMarker(
        latitude: Double, longitude: Double, heading: Any?, title: String?, tag: String?,
        airlineCode: String?, departureAirport: String?, altitude: Double, speed: Double
    ) = addPlaneMarkerOnMain(latitude, longitude, heading, title, tag, airlineCode, departureAirport, altitude, speed)

    /**
     * Adds a marker only for airports inside visibleBounds, posting each one to the main
     * dispatcher through AirportMarkerTask. runCatching wraps each airport on its own, so an
     * exception for one airport is dropped and the loop moves on to the next. When visibleBounds
     * is null, no markers are added.
     */
    suspend fun addAirportMarkers() {
        for (item in airports.value as ArrayList<*>) {
            val airport = item as Airport
            runCatching {
                val bounds = visibleBounds
                if (bounds != null && bounds.contains(LatLng(airport.latitude.toDouble(), airport.longitude.toDouble()))) {
                    withContext(Dispatchers.Main, AirportMarkerTask(this, airport))
                }
            }
        }
    }

    /**
     * Adds the highlighted marker for the chosen flight using the large icon, and remembers it in
     * selectedMarker. It is the same as addPlaneMarker apart from the icon and that field.
     */
    suspend fun addSelectedPlaneMarker(
        latitude: Double,
        longitude: Double,
        heading: Any?,
        title: String?,
        tag: String?,
        airlineCode: String?,
        departureAirport: String?,
        altitude: Double,
        speed: Double
    ) {
        // Any exception, including a failed icon cast or a heading that does not parse as a float,
        // is caught, and no marker is added.
        try {
            val markerOptions = MarkerOptions().position(LatLng(latitude, longitude)).title(title)
            val icon = loadSelectedPlaneIcon(tag)
            val options = markerOptions.icon(icon as BitmapDescriptor)
                .rotation(if (heading.toString().length == 0) 0.0f else heading.toString().toFloat())
            val marker = googleMap?.addMarker(options)
            if (marker != null) {
                marker.tag = tag
                // The four values are joined with commas in a fixed order (airline code, departure
                // airport, altitude, speed). For example, altitude 35000.0 and speed 450.0 end
                // with ",35000.0,450.0", so code that splits the snippet relies on this order.
                marker.snippet = "$airlineCode,$departureAirport,$altitude,$speed"
                marker.title = title
                // A flat marker lies on the map plane, so its rotation turns with the map rather
                // than with the screen.
                marker.isFlat = true
                selectedMarker = marker
                // Recorded in the shared marker list so that code clearing the map can clear the
                // list with it.
                MapCache.getMarkers().add(marker)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Adds a regular plane marker with the small icon. A null googleMap (map not ready yet) means
     * nothing is added and nothing is recorded in MapCache.
     */
    suspend fun addPlaneMarker(
        latitude: Double,
        longitude: Double,
        heading: Any?,
        title: String?,
        tag: String?,
        airlineCode: String?,
        departureAirport: String?,
        altitude: Double,
        speed: Double
    ) {
        try {
            val markerOptions = MarkerOptions().position(LatLng(latitude, longitude)).title(title)
            val icon = loadPlaneIcon(tag)
            val options = markerOptions.icon(icon as BitmapDescriptor)
                .rotation(if (heading.toString().length == 0) 0.0f else heading.toString().toFloat())
            val marker = googleMap?.addMarker(options)
            if (marker != null) {
                marker.tag = tag
                marker.snippet = "$airlineCode,$departureAirport,$altitude,$speed"
                marker.title = title
                marker.isFlat = true
                MapCache.getMarkers().add(marker)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the panel in airport mode: the shimmer stays visible and the flight fields stay hidden
     * until AirportDetailsTask, running on the IO dispatcher, has loaded the data for the code.
     */
    fun showAirportDetails(code: String?) {
        isAirportSelected = true
        showFlightPanel(true)
        UiUtils.show(binding.airportShimmer)
        UiUtils.hide(binding.flightInfoGroup)
        lifecycleScope.launch(Dispatchers.IO, block = AirportDetailsTask(this, code))
    }

    /**
     * Switches to the main dispatcher and passes every argument to AddMarkerTask, so callers on
     * the IO dispatcher can add plane markers without touching the map off the main thread.
     */
    suspend fun addPlaneMarkerOnMain(
        latitude: Double,
        longitude: Double,
        heading: Any?,
        title: String?,
        tag: String?,
        airlineCode: String?,
        departureAirport: String?,
        altitude: Double,
        speed: Double
    ) {
        withContext(
            Dispatchers.Main,
            AddMarkerTask(title, latitude, longitude, this, heading, tag, airlineCode, departureAirport, altitude, speed)
        )
    }

    /**
     * Does nothing unless an activity is attached, a network is available, ads are not removed and
     * no banner has been loaded yet.
     */
    fun loadBannerAd() {
        val activity = activity
        if (activity != null && UiUtils.isNetworkAvailable(activity) && !AppState.isAdsRemoved && !isAdLoaded) {
            val adLayoutView: View = binding.adLayout
            adLayoutView.background = ContextCompat.getDrawable(adLayoutView.context, R.drawable.map_ad_background)
            UiUtils.show(adLayoutView)
            // The banner slides in: it starts 200 px above its place and fully transparent, then
            // moves down 200 px to rest while fading in over 600 ms.
            adLayoutView.translationY = -200.0f
            adLayoutView.alpha = 0.0f
            adLayoutView.animate().translationYBy(200.0f).alpha(1.0f).setDuration(600L).start()
            val adLayout = binding.adLayout
            val adContainer = binding.adContainer
            val adUnitId = getString(R.string.map_banner_ad_unit)
            // Set before the request is made, so a second call while the ad is still loading does
            // not create another AdView.
            isAdLoaded = true
            val adView = AdView(activity)
            adContainer.removeAllViews()
            adContainer.addView(adView)
            adView.adUnitId = adUnitId
            val request = AdRequest.Builder().build()
            val defaultDisplay = activity.windowManager.defaultDisplay
            val metrics = DisplayMetrics()
            defaultDisplay.getMetrics(metrics)
            // The adaptive banner takes its width in dp, which is pixels divided by density. For
            // example, 1080 px at density 2.625 gives 411 dp.
            val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                (metrics.widthPixels / metrics.density).toInt()
            )
            adView.setAdSize(adSize)
            adView.loadAd(request)
            val shimmerLayout = adLayout.findViewById<ShimmerFrameLayout>(R.id.adShimmer)
            // The shimmer stays visible while the ad loads; BannerAdListener receives the load
            // result together with the views it needs.
            shimmerLayout.visibility = View.VISIBLE
            adView.adListener = BannerAdListener(adLayout, this, shimmerLayout, activity, adContainer, 3)
        }
    }

    /**
     * The 500 ms delay runs before AppState.selectedFlight is read. When a flight is set, the
     * panel opens in flight mode, the details are bound, the trail load starts and the highlighted
     * marker is added on the main dispatcher. runCatching swallows any exception, such as from the
     * !! on a missing coordinate, after the panel has already been shown.
     */
    suspend fun showSelectedFlight() {
        runCatching {
            delay(500L)
            val flight = AppState.selectedFlight
            if (flight != null) {
                isFlightSelected = true
                showFlightPanel(true)
                UiUtils.hide(binding.airportShimmer)
                UiUtils.show(binding.flightInfoGroup)
                UiUtils.show(binding.trailButton)
                bindFlightDetail(flight)
                loadFlightTrail(flight.fid)
                val latitude = flight.currentLatitude!!.toDouble()
                val longitude = flight.currentLongitude!!.toDouble()
                val heading = flight.heading
                val fid = flight.fid
                val planeNumber = flight.planeNumber.toString()
                val airlineCode = flight.airlineCode.toString()
                val departureAirport = flight.departureAirport.toString()
                // Missing altitude or speed becomes 0.0, so the marker snippet always holds a
                // number in those positions.
                val altitude = flight.altitude?.toDouble() ?: 0.0
                val speed = flight.speed?.toDouble() ?: 0.0
                withContext(
                    Dispatchers.Main,
                    AddSelectedMarkerTask(fid, this, planeNumber, latitude, longitude, heading, airlineCode, departureAirport, altitude, speed)
                )
            }
        }
    }

    /**
     * Animates a marker's rotation the short way around the circle over 1 s at constant speed.
     */
    fun animateMarkerRotation(marker: Marker, angle: Float) {
        val rotation = marker.rotation
        var delta = angle - rotation
        // Brings the change into the range -180..180. For example, from 350° to 10° the raw change
        // is -340, plus 360 gives 20, so the target is 370 and the marker turns 20° clockwise
        // instead of 340° back.
        if (delta > 180.0f) {
            delta -= 360f
        } else if (delta < -180.0f) {
            delta += 360f
        }
        val target = delta + rotation
        val animator = ValueAnimator.ofFloat(rotation, target)
        animator.duration = 1000L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener(AnimatorUpdateHandler(marker, 1))
        animator.start()
    }

    /**
     * With an activity attached, PlaneIconTask runs on the IO dispatcher and its result is
     * awaited. The result is untyped, and callers cast it to BitmapDescriptor.
     */
    suspend fun loadPlaneIcon(tag: String?): Any? {
        val currentActivity = activity
        if (currentActivity != null) {
            currentActivity as MainActivity
            return lifecycleScope.async(Dispatchers.IO, block = PlaneIconTask(tag, currentActivity)).await()
        }
        return (getActivity() as MainActivity).smallMarkerIcon()
    }

    /**
     * Starts the polling job only when all of these hold: no socket has been requested, no flights
     * job is still active, and the parent MainFragment (if that is the parent) is currently
     * showing this fragment's page.
     */
    fun startFlightsJob() {
        if (isSocketConnected) return

        val currentJob = flightsJob
        if (currentJob != null && currentJob.isActive) return

        // An exception while the parent page is checked is ignored, and the job is still started.
        try {
            val parent = parentFragment
            if (parent != null && parent is MainFragment && parent.getCurrentFragment() != parent.mapFragment) {
                return
            }
        } catch (e: Exception) {
        }

        flightsJob = lifecycleScope.launch(Dispatchers.IO, block = FlightsTask(this))
    }

    /**
     * Unlike startFlightsJob, this restarts: an active planes job is cancelled and replaced, so
     * only the newest run keeps working. force skips the socket check, which setupConnection and
     * refreshMap rely on.
     */
    fun startPlanesJob(force: Boolean) {
        if (!force && isSocketConnected) return
        if (::jobPlanes.isInitialized && jobPlanes.isActive) {
            jobPlanes.cancel()
        }
        jobPlanes = lifecycleScope.launch(Dispatchers.IO, block = PlanesTask(this))
    }

    /**
     * Runs only when Play services report 0 (success). The same LocationResultListener class
     * handles both completion and failure. This call also initialises mFusedLocationClient, which
     * moveToCurrentLocation needs.
     */
    fun requestLastLocation(activity: FragmentActivity) {
        val availability = GoogleApiAvailability.getInstance()
        if (availability.isGooglePlayServicesAvailable(activity) == 0) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
            mFusedLocationClient.lastLocation
                .addOnCompleteListener(LocationResultListener(this, activity))
                .addOnFailureListener(LocationResultListener(this, activity))
        } else {
            UiUtils.showToast(this, getString(R.string.play_services_missing))
        }
    }

    /**
     * These getters cast the lazily created lists without a check; a mismatched element type only
     * fails when an element is read.
     */
    fun getFilteredItems(): ArrayList<Any?> = filteredItemsLazy.value as ArrayList<Any?>

    fun getCachedItems(): ArrayList<Any?> = cachedItemsLazy.value as ArrayList<Any?>

    fun getNearbyPlanes(): ArrayList<Any?> = nearbyPlanesLazy.value as ArrayList<Any?>

    /**
     * The same as loadPlaneIcon but runs SelectedIconTask, which produces the icon for the
     * highlighted flight.
     */
    suspend fun loadSelectedPlaneIcon(tag: String?): Any? {
        val currentActivity = activity
        if (currentActivity != null) {
            currentActivity as MainActivity
            return lifecycleScope.async(Dispatchers.IO, block = SelectedIconTask(tag, currentActivity)).await()
        }
        return (getActivity() as MainActivity).largeMarkerIcon()
    }

    fun getFilterFlags(): ArrayList<Boolean> = filterFlagsLazy.value as ArrayList<Boolean>

    /**
     * Picks the data source. In polling mode only the flights job starts. Otherwise a fresh OkHttp
     * client and FlightSocketListener replace the old ones before the socket opens.
     */
    fun setupConnection() {
        if (AppState.usePolling) {
            startFlightsJob()
        } else {
            socketListener = null
            httpClient = null
            val builder = OkHttpClient.Builder().apply {
                retryOnConnectionFailure(true)
                // OkHttp sends a WebSocket ping at this interval to keep the connection alive;
                // connect, read and write each time out after 10 s.
                pingInterval(5L, TimeUnit.HOURS)
                connectTimeout(10L, TimeUnit.SECONDS)
                readTimeout(10L, TimeUnit.SECONDS)
                writeTimeout(10L, TimeUnit.SECONDS)
            }
            httpClient = builder.build()
            socketListener = FlightSocketListener(this)
            openWebSocket()
            // openWebSocket always leaves isSocketConnected true, so in practice this redraws the
            // planes with force whenever MapCache already holds planes from earlier.
            if (isSocketConnected && MapCache.getPlaneList().isNotEmpty()) {
                startPlanesJob(true)
            }
        }
    }

    /**
     * Removes the chip whose tag matches the current filter kind, which is how addFilterChip keeps
     * at most one chip per kind. Each chip's tag must parse as an Int.
     */
    fun removeCurrentFilterChip() {
        val count = binding.filterChips.childCount
        var index = 0
        while (index < count) {
            val child = binding.filterChips.getChildAt(index) as TextView
            val chipTag = Integer.parseInt(child.tag.toString())
            val selected = currentFilterTag.value
            if (selected != null && chipTag == selected) {
                binding.filterChips.removeView(child)
            }
            index++
        }
    }

    /**
     * Sets isSocketConnected before connecting, so repeated calls open at most one socket. The
     * flag records that a socket was requested: it is set even when the listener or client is
     * null, and stays set until onDestroyView.
     */
    fun openWebSocket() {
        if (!isSocketConnected) {
            isSocketConnected = true
            val listener = socketListener
            if (listener != null) {
                val client = httpClient
                webSocket = client?.newWebSocket(socketRequest.value as Request, listener)
            }
        }
    }

    /**
     * Returns every filter to its default and empties the map. visibleBounds is read again
     * afterwards from the current camera, so it is null while googleMap is null.
     */
    fun resetFilters() {
        isFiltering = false
        getFilteredItems().clear()
        val zero = 0.0
        altitudeRange = Pair(zero, zero)
        speedRange = Pair(zero, zero)
        MapCache.getMarkers().clear()
        // The map is cleared together with MapCache's marker list, so the list never points at
        // markers that are gone.
        googleMap?.clear()
        getMultiSelectAdapter().selectedItems.clear()
        getMultiSelectAdapter().notifyDataSetChanged()
        // Index 0 set and indexes 1 and 2 unset is the default flag state; onClick's case 4 writes
        // the same three values.
        getFilterFlags().set(0, true)
        getFilterFlags().set(1, false)
        getFilterFlags().set(2, false)
        // A fresh MapModel drops whatever the previous filter had stored in it.
        mapModel = MapModel()
        visibleBounds = googleMap?.projection?.visibleRegion?.latLngBounds
    }

    /**
     * Showing starts the card transparent and 300 px below its place, then slides it up 300 px
     * while it fades in over 300 ms. Hiding fades it and slides it down 300 px, but UiUtils.hide
     * runs right away, not when the animation ends.
     */
    fun showDetailsCard(show: Boolean) {
        if (show) {
            binding.detailsCard.alpha = 0.0f
            binding.detailsCard.translationY = 300.0f
            binding.detailsCard.animate().alpha(1.0f).translationYBy(-300.0f)
                .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(300L).start()
            UiUtils.show(binding.detailsCard)
        } else {
            binding.detailsCard.alpha = 1.0f
            binding.detailsCard.animate().alpha(0.0f).translationYBy(300.0f)
                .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(300L).start()
            UiUtils.hide(binding.detailsCard)
        }
    }

    /**
     * Showing the panel hides the map controls; hiding it restores them, clears isFlightSelected,
     * hides the ad layout and runs HideDetailsTask on the main dispatcher. The hide slides the
     * panel 800 px down, further than the 300 px it rises when shown.
     */
    fun showFlightPanel(show: Boolean) {
        if (show) {
            binding.flightPanel.alpha = 0.0f
            binding.flightPanel.translationY = 300.0f
            binding.flightPanel.animate().alpha(1.0f).translationYBy(-300.0f)
                .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(300L).start()
            UiUtils.show(binding.flightPanel)
            UiUtils.hide(binding.mapControlsGroup)
        } else {
            isFlightSelected = false
            binding.flightPanel.alpha = 1.0f
            binding.flightPanel.animate().alpha(0.0f).translationYBy(800.0f)
                .setInterpolator(AccelerateDecelerateInterpolator()).setDuration(300L).start()
            lifecycleScope.launch(Dispatchers.Main, block = HideDetailsTask(this))
            UiUtils.hide(binding.adLayout)
            UiUtils.show(binding.mapControlsGroup)
        }
    }

    fun bindFlightDetail(detail: FlightDetail) {
        // The airline code is placed into an image URL, and a shimmer drawable stays as the
        // placeholder until Glide has loaded the logo.
        val glideRequest = Glide.with(binding.airlineLogo.context)
            .load("https://cdn.radarbox.com/airlines/" + detail.airlineCode + ".png")

        val shimmerBuilder = Shimmer.AlphaHighlightBuilder()
        shimmerBuilder.setDuration(800L)
        shimmerBuilder.setBaseAlpha(0.97f)
        shimmerBuilder.setHighlightAlpha(0.9f)
        shimmerBuilder.setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
        shimmerBuilder.setAutoStart(true)
        val shimmerDrawable = ShimmerDrawable()
        shimmerDrawable.setShimmer(shimmerBuilder.build())
        glideRequest.placeholder(shimmerDrawable).centerCrop().into(binding.airlineLogo)

        val progress = detail.progress
        if (progress != null && progress.length != 0) {
            // The progress bar animates from 0 to the given value over 800 ms. A decimal value
            // counts as its whole part; text that is no number skips the animation.
            try {
                val values = intArrayOf(0, progress.toDouble().toInt())
                val animator = ValueAnimator.ofInt(*values)
                animator.duration = 800L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(AnimatorUpdateHandler(this, 2))
                animator.start()
            } catch (e: Exception) {
            }
        }

        val flightCodeView = binding.flightCodeText
        // 8 is Paint.UNDERLINE_TEXT_FLAG, so the flight code is drawn underlined.
        flightCodeView.paintFlags = flightCodeView.paintFlags or 8

        val airline = detail.airline
        val resolvedAirline = if (airline != null && airline.length != 0) detail.airline else "N/A"
        binding.airlineNameText.text = resolvedAirline

        // Falls back first to cs, then to "N/A". For example, an empty flightCode with cs "ABC123"
        // shows "ABC123".
        val flightCode = detail.flightCode
        val resolvedCode: String? = if (flightCode != null && flightCode.length != 0) {
            detail.flightCode
        } else {
            val callSign = detail.cs
            if (callSign != null && callSign.length != 0) detail.cs else "N/A"
        }
        binding.flightCodeText.text = resolvedCode

        val arrivalRelative = detail.arrivalRelative
        val resolvedArrivalRelative =
            if (arrivalRelative != null && arrivalRelative.length != 0) detail.arrivalRelative else "N/A"
        binding.arrivalRelativeText.text = resolvedArrivalRelative

        // Departure prefers departureTime over departureTime2, while arrival below prefers
        // arrivalTime2 over arrivalTime. For example, an empty departureTime, departureTime2
        // "10:30" and a null zone give "10:30 (N/A)".
        val departureTime = detail.departureTime
        val resolvedDepartureBase: String? = if (departureTime != null && departureTime.length != 0) {
            detail.departureTime
        } else {
            val departureTime2 = detail.departureTime2
            if (departureTime2 != null && departureTime2.length != 0) detail.departureTime2 else "N/A"
        }
        val departureTimeZone = detail.departureTimeZone
        val resolvedDepartureZone =
            if (departureTimeZone != null && departureTimeZone.length != 0) detail.departureTimeZone else "N/A"
        binding.departureTimeText.text = "$resolvedDepartureBase ($resolvedDepartureZone)"

        val departureCity = detail.departureCity
        val resolvedDepartureCity =
            if (departureCity != null && departureCity.length != 0) detail.departureCity else "N/A"
        binding.departureCityText.text = resolvedDepartureCity

        val departureCityCode = detail.departureCityCode
        val resolvedDepartureCode =
            if (departureCityCode != null && departureCityCode.length != 0) detail.departureCityCode else "N/A"
        binding.departureCodeText.text = resolvedDepartureCode

        val arrivalTime2 = detail.arrivalTime2
        val resolvedArrivalBase: String? = if (arrivalTime2 != null && arrivalTime2.length != 0) {
            detail.arrivalTime2
        } else {
            val arrivalTime = detail.arrivalTime
            if (arrivalTime != null && arrivalTime.length != 0) detail.arrivalTime else "N/A"
        }
        val arrivalTimeZone = detail.arrivalTimeZone
        val resolvedArrivalZone =
            if (arrivalTimeZone != null && arrivalTimeZone.length != 0) detail.arrivalTimeZone else "N/A"
        binding.arrivalTimeText.text = "$resolvedArrivalBase ($resolvedArrivalZone)"

        val arrivalCity = detail.arrivalCity
        val resolvedArrivalCity =
            if (arrivalCity != null && arrivalCity.length != 0) detail.arrivalCity else "N/A"
        binding.arrivalCityText.text = resolvedArrivalCity

        val arrivalCityCode = detail.arrivalCityCode
        val resolvedArrivalCode =
            if (arrivalCityCode != null && arrivalCityCode.length != 0) detail.arrivalCityCode else "N/A"
        binding.arrivalCodeText.text = resolvedArrivalCode

        val arrivalCityCode2 = detail.arrivalCityCode
        if (arrivalCityCode2 != null && arrivalCityCode2.length != 0) {
            detail.arrivalCityCode
        }

        // Selected state is what a TextView needs to run a marquee scroll when its layout sets
        // ellipsize to marquee.
        binding.departureCodeText.isSelected = true
        binding.arrivalCodeText.isSelected = true
    }

    /**
     * Puts all seven day chips back to the default chip tint and text colour; it returns at once
     * if no activity is attached.
     */
    fun resetDateOptions(dialogBinding: DateDialogBinding) {
        val currentActivity = activity ?: return
        (dialogBinding.sundayText as TextView).backgroundTintList =
            ContextCompat.getColorStateList(currentActivity, R.color.chip_tint)
        (dialogBinding.sundayText as TextView).setTextColor(ContextCompat.getColor(currentActivity, R.color.chip_text_color))

        val tuesdayTint = ContextCompat.getColorStateList(currentActivity, R.color.chip_tint)
        val tuesdayText = dialogBinding.tuesdayText as TextView
        tuesdayText.backgroundTintList = tuesdayTint
        tuesdayText.setTextColor(ContextCompat.getColor(currentActivity, R.color.chip_text_color))

        val thursdayTint = ContextCompat.getColorStateList(currentActivity, R.color.chip_tint)
        val thursdayText = dialogBinding.thursdayText
        thursdayText.backgroundTintList = thursdayTint
        thursdayText.setTextColor(ContextCompat.getColor(currentActivity, R.color.chip_text_color))

        val saturdayTint = ContextCompat.getColorStateList(currentActivity, R.color.chip_tint)
        val saturdayText = dialogBinding.saturdayText as TextView
        saturdayText.backgroundTintList = saturdayTint
        saturdayText.setTextColor(ContextCompat.getColor(currentActivity, R.color.chip_text_color))

        val mondayTint = ContextCompat.getColorStateList(currentActivity, R.color.chip_tint)
        val mondayText = dialogBinding.mondayText as TextView
        mondayText.backgroundTintList = mondayTint
        mondayText.setTextColor(ContextCompat.getColor(currentActivity, R.color.chip_text_color))

        val wednesdayTint = ContextCompat.getColorStateList(currentActivity, R.color.chip_tint)
        val wednesdayText = dialogBinding.wednesdayText as TextView
        wednesdayText.backgroundTintList = wednesdayTint
        wednesdayText.setTextColor(ContextCompat.getColor(currentActivity, R.color.chip_text_color))

        val fridayTint = ContextCompat.getColorStateList(currentActivity, R.color.chip_tint)
        val fridayText = dialogBinding.fridayText as TextView
        fridayText.backgroundTintList = fridayTint
        fridayText.setTextColor(ContextCompat.getColor(currentActivity, R.color.chip_text_color))
    }

    /**
     * Handles a tap on a filter chip. The chip's tag is the filter kind it was created for, and it
     * picks which filter to reset: 1 clears the multi-select, 2 clears the single select, 3 resets
     * the altitude range, 4 restores the default flags, and 5 resets the speed range.
     */
    override fun onClick(v: View) {
        val action = Integer.parseInt(v.tag.toString())
        when (action) {
            1 -> {
                getMultiSelectAdapter().selectedItems.clear()
                getMultiSelectAdapter().notifyDataSetChanged()
            }

            2 -> {
                getSingleSelectAdapter().selectedItem = null
                getSingleSelectAdapter().notifyDataSetChanged()
            }

            3 -> altitudeRange = Pair(0.0, 0.0)
            4 -> {
                getFilterFlags().set(0, true)
                getFilterFlags().set(1, false)
                getFilterFlags().set(2, false)
            }

            5 -> speedRange = Pair(0.0, 0.0)
        }

        binding.filterChips.removeView(v)

        // The count includes the chip container itself
        val filterChips = binding.filterChips
        val count = filterChips.childCount + 1

        // With the computed count, this branch runs only once the last chip is gone; the whole
        // filter state is then reset and the chip row is hidden.
        if (count <= 1) {
            UiUtils.hide(binding.clearFiltersText)
            resetFilters()
            UiUtils.hide(binding.filterChipsScroll)
        }

        // Not forced, so the planes are reloaded only when no socket has been requested.
        startPlanesJob(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and without the container; the fragment
        // manager attaches the returned root.
        binding = FragmentMapBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Clears the per-view state, including the shared socket flag, so the next view opens a new
     * connection. Close code 1000 is the WebSocket normal closure. Any exception during cleanup is
     * swallowed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            isFlightSelected = false
            isSocketConnected = false
            markerClickInProgress = false
            updateTimer.cancel()
            MapCache.getMarkers().clear()
            googleMap?.clear()
            webSocket?.close(1000, "")
            webSocket = null
        } catch (e: Exception) {
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // The stored name maps to GoogleMap's map type constants: 2 satellite, 4 hybrid and 3
        // terrain. Any other value, including the default "Terrain", gives terrain.
        val savedType = AppState.sharedPreferences.getString("mapType", "Terrain").toString()
        map.mapType = when (savedType) {
            "Satellite" -> 2
            "Hybrid" -> 4
            else -> 3
        }

        googleMap?.setOnMapClickListener(MapCallback(this, 1))
        // Zoom 4 is the furthest the user can zoom out; moveToCurrentLocation also moves the
        // camera to this zoom.
        googleMap?.setMinZoomPreference(4.0f)
        googleMap?.setOnCameraIdleListener(MapCallback(this, 2))
        googleMap?.setOnMarkerClickListener(MapCallback(this, 3))
    }

    /**
     * ResumeTask runs on every resume. When the AR screen has left a selection in
     * FlightArActivity.lastSelection, ArResultTask handles it on the main thread as well.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.Main, block = ResumeTask(this))

        val lastSelection = FlightArActivity.lastSelection
        if (lastSelection != null) {
            lifecycleScope.launch(Dispatchers.Main, block = ArResultTask(this, lastSelection))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns at once when no activity is attached, so none of the wiring below happens.
        val activity = activity ?: return

        // Reading the delegate forces the shared view model to be created now.
        mapViewModel
        // The data source starts before the map is ready, so googleMap may still be null when the
        // first planes arrive.
        setupConnection()

        // Each MapClickListener is told by its number which button it belongs to; one handler
        // class serves every control on the screen.
        binding.mapTypeButton.setOnClickListener(MapClickListener(this, 2))
        binding.myLocationButton.setOnClickListener(MapClickListener(this, 9))
        binding.arButton.setOnClickListener(MapClickListener(this, 10))
        binding.searchCard.setOnClickListener(MapClickListener(this, 11))
        binding.filterButton.setOnClickListener(MapClickListener(this, 12))
        binding.searchText.setOnClickListener(MapClickListener(this, 13))
        binding.clearFiltersText.setOnClickListener(MapClickListener(this, 14))
        binding.radiusText.setOnClickListener(MapClickListener(this, 15))
        binding.zoomInButton.setOnClickListener(MapClickListener(this, 16))
        binding.zoomOutButton.setOnClickListener(MapClickListener(this, 17))
        binding.trailButton.setOnClickListener(MapClickListener(this, 3))
        binding.shareButton.setOnClickListener(MapClickListener(this, 4))
        binding.routeText.setOnClickListener(MapClickListener(this, 5))
        binding.flightPanel.setOnClickListener(MapClickListener(this, 6))
        binding.infoText.setOnClickListener(MapClickListener(this, 7))
        binding.detailsCard.setOnClickListener(MapClickListener(this, 8))
        binding.rangeSeekBar.setOnTouchListener(MapTouchListener(1))

        // getMapAsync calls onMapReady later on the main thread, and only then is googleMap set.
        val fragment = childFragmentManager.findFragmentById(R.id.mapContainer)
        (fragment as SupportMapFragment).getMapAsync(this)

        // Layout change animations are kept from spreading to parent views.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        // On a first view googleMap is still null here, so visibleBounds is left null.
        resetFilters()

        lifecycleScope.launch(Dispatchers.Main, block = ViewSetupTask(this, activity))

        // Without a network the content is swapped for the no-internet layout, and
        // AppState.onBoundsChanged is given null; with a network the analytics events are logged
        // instead.
        if (!UiUtils.isNetworkAvailable(activity)) {
            UiUtils.hide(binding.contentGroup)
            UiUtils.show(binding.noInternetLayout)
            AppState.onBoundsChanged.invoke(null)
        } else {
            logScreenView("map_fragment")
            logEvent("map_screen_created")
            logEvent("Internet_available_yes")
        }

        lifecycleScope.launch(Dispatchers.Main, block = LocationSetupTask(this, activity))

        lifecycleScope.launch(Dispatchers.IO, block = AirportsLoadTask(this))

        // Registering these on the app-wide AppState lets other screens reach this fragment; each
        // new view registers again.
        AppState.onFilterSelected = MapFragmentCallback(this, 0)

        AppState.onMapAction = MapEventCallback(this, 7)

        // The filter sheet the filter button opens: currentFilterTag's observer lays out the chosen filter's
        // section (1, the airlines, at first), the list offers the reference airlines, apply adds the filter chip.
        sheetBinding = MapSheetBinding.inflate(layoutInflater)
        // The multi-select adapter is created on first use here and filled once the airline list
        // has loaded.
        sheetBinding!!.airlineList.adapter = getMultiSelectAdapter()
        sheetBinding!!.applyButton.setOnClickListener { MapFragmentCallback(this, 2).invoke(null) }
        mapHelper = BottomSheetDialog(activity).apply { setContentView(sheetBinding!!.root) }
        currentFilterTag.observe(viewLifecycleOwner) { MapFragmentCallback(this, 1).invoke(it) }
        // The reference list loads on the IO dispatcher and is handed over on the main thread,
        // both to airlinesLive and to the adapter.
        lifecycleScope.launch(Dispatchers.IO) {
            val airlines = ArrayList(flightViewModel.getAllCities())
            withContext(Dispatchers.Main) { airlinesLive.value = airlines; getMultiSelectAdapter().setItems(airlines) }
        }
    }

    /**
     * setMyLocationEnabled throws a SecurityException when location permission is missing; the
     * catch drops it and the map stays as it was. The map's built-in location button is turned off
     * because the layout has its own myLocationButton.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        try {
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a chip for the current filter kind after removing the old chip of that kind. Tapping
     * the chip calls this fragment's onClick.
     */
    fun addFilterChip(text: String?) {
        isFiltering = true
        try {
            removeCurrentFilterChip()
        } catch (e: Exception) {
        }
        val chip = TextView(requireContext())
        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: the chip is as wide as its text and as tall
        // as the row; margins and padding are in pixels.
        val params: ViewGroup.MarginLayoutParams = ActionBar.LayoutParams(-2, -1)
        params.setMargins(5, 0, 5, 0)
        chip.layoutParams = params
        chip.setPadding(20, 10, 20, 10)
        chip.setBackgroundResource(R.drawable.filter_chip_bg)
        chip.text = text
        chip.tag = currentFilterTag.value.toString()
        // 17 is Gravity.CENTER, and -1 as a colour is opaque white.
        chip.gravity = 17
        chip.setTextColor(-1)
        chip.compoundDrawablePadding = 10
        chip.includeFontPadding = false
        chip.setOnClickListener(this)
        chip.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_chip_close),
            null
        )
        chip.compoundDrawableTintList = ContextCompat.getColorStateList(requireContext(), R.color.chip_icon_tint)
        // 1 is View.LAYOUT_DIRECTION_RTL.
        chip.layoutDirection = 1
        binding.filterChips.addView(chip)
        UiUtils.show(binding.clearFiltersText)
    }

    /**
     * Opens the details card with a shimmer and loads the details for the id with DetailsTask on
     * the IO dispatcher. Without a network it shows a toast instead.
     */
    fun openDetails(id: String?) {
        val activity = activity ?: return
        if (UiUtils.isNetworkAvailable(activity)) {
            showDetailsCard(true)
            UiUtils.show(binding.detailsShimmer)
            UiUtils.hide(binding.detailsGroup)
            lifecycleScope.launch(Dispatchers.IO, block = DetailsTask(this, id))
        } else {
            UiUtils.showToast(this, getString(R.string.no_internet_toast))
        }
    }

    fun getMultiSelectAdapter(): MultiSelectAdapter = multiSelectAdapterLazy.value as MultiSelectAdapter

    fun getSingleSelectAdapter(): SingleSelectAdapter = singleSelectAdapterLazy.value as SingleSelectAdapter

    /**
     * The first request wins: while a trail job is active, a trail request for another flight is
     * dropped, not queued.
     */
    fun loadFlightTrail(fid: String?) {
        val currentJob = trailJob
        if (currentJob != null && currentJob.isActive) return
        trailJob = lifecycleScope.launch(Dispatchers.IO, block = FlightTrailTask(this, fid))
    }

    /**
     * Uses the GPS provider's last known fix when there is one. It clears the markers and map
     * items, centres the camera at zoom 4, stores the position in currentLatLng and passes the new
     * visible bounds to AppState, or null if the projection is not ready yet.
     */
    fun moveToCurrentLocation() {
        val context: Context = activity ?: return
        val locationManager = context.getSystemService("location") as LocationManager
        val lastKnownLocation = locationManager.getLastKnownLocation("gps")
        if (lastKnownLocation != null) {
            MapCache.getMarkers().clear()
            (mapItems.value as ArrayList<*>).clear()
            googleMap?.clear()
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude),
                    4.0f
                )
            )
            currentLatLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
            enableMyLocation()
            val bounds = googleMap?.projection?.visibleRegion?.latLngBounds
            if (bounds != null) {
                AppState.onBoundsChanged.invoke(bounds)
                return
            }
            AppState.onBoundsChanged.invoke(null)
        } else {
            // The fallback reads mFusedLocationClient, which is lateinit and set only by
            // requestLastLocation, so that method must have run first.
            val availability = GoogleApiAvailability.getInstance()
            if (availability.isGooglePlayServicesAvailable(context) == 0) {
                mFusedLocationClient.lastLocation.addOnCompleteListener(MapCallback(this, 0))
            } else {
                UiUtils.showToast(this, getString(R.string.play_services_missing))
            }
        }
    }

    @Keep
    data class Message(val message: String)
}
