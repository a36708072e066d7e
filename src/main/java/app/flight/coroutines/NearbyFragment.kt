/*
 * Shows flights near the map's current position within a chosen search radius, along with a range
 * sheet and a native ad slot. onViewCreated wires the chips and the filter button. It then starts
 * a setup coroutine followed by a last-location request, and separately starts a flight load on
 * the IO dispatcher. A reload goes through loadNearbyLocations, which takes the radius from the
 * sheet or defaultRadius, filters and zooms on IO, then refreshes the list on the main thread.
 * Permission and settings results return through the two launchers, and the AppConfig callbacks
 * let other code trigger ads, map actions and location checks on this instance.
 */
package app.flight.coroutines

import app.flightmap.AppUtilsKt
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.setViewVisible
import app.flightmap.showView
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.MapModel
import app.db.cache.AirlineItem
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.press.ButtonScaler
import app.ui.binding.FlightListBinding
import app.ui.binding.SheetBinding
import app.flightmap.AppConfig
import app.nativead.AdType
import app.nativead.NativeAdManager
import app.flights.vm.FlightViewModel
import app.flights.ui.AdConfig2
import app.listeners.FragmentListener

class NearbyFragment : HiltOtherFragmentBase() {
    /**
     * Holds the range bottom sheet dialog built by showRangeSheet; it stays null until the sheet
     * is first opened.
     */
    var mapViewModel: BottomSheetDialog? = null
    lateinit var binding: FlightListBinding
    lateinit var sheetBinding: SheetBinding
    var permissionRequestCallback: AdConfig2? = null
    var settingsRequestCallback: AdConfig2? = null
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    var lastRequestId = 0
    var rootLayout: ConstraintLayout? = null
    /**
     * True only when onCreateView inflated a new binding; a reused root leaves it false, so
     * onViewCreated skips attaching listeners and starting loads again.
     */
    var bindingReady = false
    var locationRequested = false
    var adsRequested = false
    /**
     * flightList and pointList are both emptied at the start of each loadNearbyLocations run.
     */
    val flightList by lazy { ArrayList<Any>() }
    val markerList by lazy { ArrayList<AirlineItem>() }
    val pointList by lazy { ArrayList<AirlineItem>() }
    val flightViewModel: FlightViewModel by activityViewModels()
    val distanceCache by lazy { ArrayList<Any>() }
    /**
     * Search radius in kilometres, used when the range sheet has not been opened or its field is
     * disabled or blank; loadNearbyLocations multiplies it by 1000.
     */
    var defaultRadius = 100
    var firstLoad = true
    /**
     * -1 means nothing is pending; onResume acts only when the value is 1.
     */
    var pendingPermissionRequest = -1
    var mapModel = MapModel()
    /** Set when the range sheet comes from a floating button; this screen has none. */
    var tappedOnFabButton = false
    /** Range unit of the range sheet: 0 kilometres, 1 miles. */
    var unit = 0
    /**
     * Both launchers are created as property initializers, so they exist before the fragment
     * starts, as the activity result API requires. Code 0 handles the permission result and code 1
     * the location settings result.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), LocationSettingsListener(this, 0)::onActivityResult)
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), LocationSettingsListener(this, 1)::onActivityResult)

    /**
     * Inflates the layout only once per fragment instance and returns the same root on later
     * calls, so views and their state survive a return from the back stack.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        if (rootLayout == null) {
            binding = FlightListBinding.inflate(layoutInflater, null, false)
            rootLayout = binding.root
            bindingReady = true
        } else {
            bindingReady = false
        }
        return rootLayout as ViewGroup
    }


    /**
     * Resumes a pending location request once the user is back with fine permission granted and a
     * provider switched on; the flag is reset first, so this runs once.
     */
    override fun onResume() {
        super.onResume()
        if (pendingPermissionRequest == 1 && hasFineLocationPermission(requireContext()) && isLocationEnabled(
                requireContext()
            )
        ) {
            pendingPermissionRequest = -1
            AppUtilsKt.hideView(binding.permissionLayout)
            fetchCurrentLocation()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (!bindingReady)
            return
        // Setup stops here if the fragment is no longer attached to an activity.
        val fActivity = activity ?: return
        ButtonScaler.attach(binding.filterButton).apply {
            pressedScale = 0.96f
            setOnClick { showRangeSheet() }
        }

        // Codes 9 to 11 select the chip and action-text behaviour inside NearbyRangeClickListener.
        binding.firstChip.setOnClickListener(NearbyRangeClickListener(this, 9))

        binding.secondChip.setOnClickListener(NearbyRangeClickListener(this, 10))

        binding.actionText.setOnClickListener(NearbyRangeClickListener(this, 11))

        // The setup coroutine finishes before the last-location request starts, while the flight
        // load runs in parallel on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            nearbyFragmentSetupCoroutine(fActivity)
            fetchLastLocation(fActivity)
        }
        lifecycleScope.launch(Dispatchers.IO) { nearbyFlightsLoadCoroutine() }
        // These globals now point at this fragment, so callers elsewhere act on this instance
        // until something replaces them.
        AppConfig.nearbyListener = NearbyInterstitialHandler(this, 3)
        AppConfig.mapListener = FragmentListener(this, 9)
        AppConfig.onLocationReady = { checkAndRequestLocation() }
    }

    /**
     * Returns true when either the GPS or the network provider is on; the non-null assertion
     * throws if no location manager is returned.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager =
            context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }


    /**
     * Coarse permission alone is enough here, unlike in hasFineLocationPermission; it returns
     * false when the fragment is detached.
     */
    fun hasAnyLocationPermission(): Boolean {
        val context = activity ?: return false
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Tries the GPS provider's cached fix first and falls back to the fused provider only when
     * that fix is null. Either way the position goes to AppConfig.onLocationReceived, and a failed
     * task or a null fused result delivers nothing.
     */
    fun fetchCurrentLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val lastKnownLocation = locationManager.getLastKnownLocation(
            LocationManager.GPS_PROVIDER
        )

        if (lastKnownLocation != null) {
            val latLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
            AppConfig.onLocationReceived.invoke(latLng)
        } else {
            mFusedLocationClient =
                LocationServices.getFusedLocationProviderClient(
                    requireActivity()
                )
            mFusedLocationClient.lastLocation.addOnCompleteListener(OnCompleteListener<Location?> { task: Task<Location?> ->
                if (task.isSuccessful) task.result?.let { AppConfig.onLocationReceived.invoke(LatLng(it.latitude, it.longitude)) }
            })

        }
    }

    /**
     * The same LastLocationListener type handles both the completion and the failure of the fused
     * request.
     */
    fun fetchLastLocation(fActivity: FragmentActivity) {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(fActivity)
        mFusedLocationClient.lastLocation.addOnCompleteListener(LastLocationListener(this, fActivity))
            .addOnFailureListener(LastLocationListener(this, fActivity))
    }

    /**
     * The argument is a map zoom level as produced by zoomForRadius. Each step is awaited before
     * the next begins, so the filter finishes before the zoom task, and both finish before the
     * list is refreshed on the main thread.
     */
    suspend fun loadNearbyLocations(currentRequest: Float) {
        locationRequested = true
        AppUtilsKt.hideView(binding.nearbyRecyclerView)
        AppUtilsKt.hideView(binding.recyclerView)
        AppUtilsKt.hideView(binding.permissionLayout)
        AppUtilsKt.showView(binding.shimmerLayout)
        binding.shimmerLayout.startShimmer()
        flightList.clear()
        pointList.clear()
        // The search is centred on the map's current position, not on a fresh device fix.
        val mylocation = Location("a")
        mylocation.latitude = MapFragment.currentLatLng.latitude
        mylocation.longitude = MapFragment.currentLatLng.longitude
        // Radius is entered in kilometres and passed on in metres
        val radius =
            (if (::sheetBinding.isInitialized && sheetBinding.radiusEditText.isEnabled && sheetBinding.radiusEditText.text
                    .trim().isNotEmpty()
            ) {
                // An entry of "250" gives 250000. With no sheet, a disabled field or blank text,
                // the default 100 gives 100000. toInt throws on non-numeric text.
                sheetBinding.radiusEditText.text.toString().toInt()
            } else defaultRadius) * 1000

        lifecycleScope.async(Dispatchers.IO, block = NearbyFlightsFilter(this, mylocation, radius, null) as suspend CoroutineScope.() -> Any?).await()
        lifecycleScope.async(Dispatchers.IO) { nearbyZoomTask(this@NearbyFragment, currentRequest, radius) }.await()
        withContext(Dispatchers.Main) { FlightListUiUpdater(this@NearbyFragment).update() }
    }

    // Map zoom level for a search radius
    fun zoomForRadius(radius: Int): Float {
        // Branches are checked in order, so 50 gives 12 and 100 gives 11 before any range test is
        // reached. 150 gives 10, 300 gives 8, and 5 or 1500 fall through to 2.
        return when (radius) {
            50 -> 12f
            100 -> 11f
            200, in 10..200 -> 10f
            in 201..500 -> 8f
            in 501..700 -> 6f
            in 701..1000 -> 3f
            else -> 2f
        }
    }


    /**
     * Premium users and offline devices get no ad. A pending preloaded ad is shown at once;
     * otherwise the container is made visible and the listener shows the ad when the manager
     * delivers one.
     */
    fun showNativeAd() {
        val fActivity = activity ?: return
        if (AppConfig.isPremiumUser || !isNetworkAvailable(fActivity)) return
        val fetchedAd = NativeAdManager.takePendingAd()
        if (fetchedAd != null) {
            binding.adContainer.let {
                showAd(fetchedAd)
            }
        } else {
            AppUtilsKt.setViewVisible(binding.adContainer, true)
            val adUnitId = fActivity.getString(R.string.NEARBY_NATIVE)
            NativeAdManager.preloadNativeAd(fActivity, adUnitId, "nearby")
            NativeAdManager.listener = { ad -> showAd(ad) }
        }

    }

    fun showAd(fetchedAd: NativeAd) {
        val activity = activity ?: return
        // adsRemoved is checked here on its own, apart from the premium check in showNativeAd.
        if (AppConfig.adsRemoved) return
        AppUtilsKt.setViewVisible(binding.adContainer, true)
        NativeAdManager.showNativeAd(
            fetchedAd,
            activity,
            binding.adContainer,
            binding.nativeAdFrame,
            AdType.NATIVE_3A
        )
    }


    /**
     * A missing permission and disabled location services both lead to the fine-location
     * permission request, whose outcome is handled by LocationSettingsListener code 0.
     */
    fun checkAndRequestLocation() {
        val fragmentActivity = activity ?: return
        if (hasFineLocationPermission(fragmentActivity)) {
            if (isLocationEnabled(fragmentActivity)) {
                fetchCurrentLocation()
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Opens the range sheet: codes 1 and 2 of NearbyRangeClickListener pick the unit, 3 to 6 the
     * radius (50, 100, 200 or custom), 7 applies and 8 closes.
     */
    fun showRangeSheet() {
        // A new binding and dialog are built on every call, so loadNearbyLocations reads the
        // radius from the most recent sheet.
        sheetBinding = SheetBinding.inflate(layoutInflater)
        val ranges = listOf(sheetBinding.kmButton, sheetBinding.milesButton, sheetBinding.button50,
            sheetBinding.button100, sheetBinding.button200, sheetBinding.buttonCustom)
        ranges.forEachIndexed { index, view -> view.setOnClickListener(NearbyRangeClickListener(this, index + 1)) }
        sheetBinding.applyButton.setOnClickListener(NearbyRangeClickListener(this, 7))
        sheetBinding.cancelButton.setOnClickListener(NearbyRangeClickListener(this, 8))
        mapViewModel = BottomSheetDialog(requireContext()).apply { setContentView(sheetBinding.root) }
        mapViewModel?.show()
    }

    fun showInterstitialAd(tag: String) {
        (activity as com.gardarel.flightdetector.activities.MainActivity?)?.showInterstitial(tag)
    }

    /** Reloads the nearby lists for a radius (km) around the given position. */
    suspend fun moveMapToZoomLevel(radius: Int, center: LatLng) {
        // Switches to the main thread because loadNearbyLocations touches views; the kilometre
        // radius is first turned into a zoom level.
        withContext(Dispatchers.Main) { loadNearbyLocations(zoomForRadius(radius)) }
    }

    suspend fun setMarkersForRadiusSearch(center: LatLng, source: String, view: View, kind: Int) {
        // Reloads with defaultRadius; with 100 the zoom level is 11.
        moveMapToZoomLevel(defaultRadius, center)
    }

    /**
     * Static entry points that delegate to an instance or to MapFragment, for callers that hold
     * only a fragment reference or a context.
     */
    companion object {
        fun hasLocationPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        fun isLocationServiceEnabled(context: Context): Boolean = MapFragment.isLocationEnabled(context)

        fun zoomForRadius(fragment: NearbyFragment, radius: Int) = fragment.zoomForRadius(radius)

        suspend fun loadNearbyLocations(fragment: NearbyFragment, zoom: Float) = fragment.loadNearbyLocations(zoom)
    }

    fun hasFineLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
