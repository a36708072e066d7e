/*
 * Runs a camera-based flight screen: a CameraX back-camera preview, rotation-vector sensor
 * readings passed to an overlay view, a small display-only map that follows the device, and a
 * seekbar that sets a search radius in km. onResume registers the sensor and calls
 * checkCameraAndLocation. That call either starts the preview and location updates, opens a dialog
 * leading to app settings, or asks the system to turn location on. Each location batch stores the
 * position in currLatLng and lastLocation, then restarts the job coroutine that animates the map
 * to a zoom picked from radius. Releasing the seekbar stores a new radius and restarts job2, which
 * clears the map markers and runs FlightArLoader again.
 */
package com.gardarel.flightdetector.ui

import app.flight.coroutines.MarkerModel
import app.flight.coroutines.FlightArLoader
import app.flight.coroutines.PollingTimer
import app.flight.coroutines.loadNearbyFlights
import app.model.FlightRecord
import app.flightmap.isDarkMode
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import ar.CityAdapter
import ar.FlightOverlayView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.MapModel
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogAllowTrafficBinding
import databinding.DialogRequestPermissionBinding
import databinding.FlightArBinding
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.flights.vm.FlightViewModel

@AndroidEntryPoint
class FlightArActivity : Hilt_FlightArActivity(), EasyPermissions.PermissionCallbacks, SensorEventListener,
    LocationListener, OnMapReadyCallback {
    /**
     * Inflated on first use, which is setContentView in onCreate; the companion's onLoadFailed
     * also reads it, so that must only happen after creation.
     */
    val binding by lazy { FlightArBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate and shut down in onDestroy; being lateinit, onDestroy relies on onCreate
     * having run.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set from the binding in onCreate; the sensor callback uses safe calls, so orientation
     * readings that arrive while it is null are dropped.
     */
    private var flightOverlay: FlightOverlayView? = null
    private val analytics by lazy { FirebaseAnalytics.getInstance(this) }
    private lateinit var fusedLocationProvider: FusedLocationProviderClient
    val viewModel: FlightViewModel by viewModels()
    private val nearbyList = ArrayList<Any>()
    /**
     * Typed as Any, so records filters it down to FlightRecord entries and skips anything else
     * stored here.
     */
    private val flightList = ArrayList<Any>()
    private val markerList = ArrayList<Any>()
    /**
     * Set to true by requestLocationSettings and never reset in this class, so the automatic
     * location-settings prompt appears at most once per activity instance.
     */
    private var isLocationRequested = false
    /**
     * One Location object updated in place (latitude and longitude only), so currentLocation
     * always returns the same instance with changing coordinates.
     */
    private val lastLocation = Location("a")
    private var permissionDialog: AlertDialog? = null
    /**
     * Kilometres; the seekbar writes its progress here, e.g. 100 gives radiusMeters 100000.0 and a
     * map zoom of 7.6.
     */
    private var radius = 100.0 //KM
    private var radiusZoom = 100000.0f
    /**
     * Both jobs are lateinit, so the restart helpers check isInitialized before cancelling; job
     * follows the map camera and job2 reloads markers.
     */
    private lateinit var job: Job
    private lateinit var job2: Job

    /**
     * Null until onMapReady; addFlightMarker and the camera animation use safe calls, so nothing
     * reaches the map before it is ready.
     */
    var googleMap: GoogleMap? = null

    /**
     * Filled together with markerTitles in addFlightMarker and cleared together by job2, so the
     * two lists keep matching lengths.
     */
    private val markers = ArrayList<Marker>()
    val mapModel = MapModel()
    private val markerTitles = ArrayList<String>()
    /**
     * Starts at 0,0 and onCreate copies it into lastLocation, so both report 0,0 until the first
     * fix arrives.
     */
    private var currLatLng = LatLng(0.0, 0.0)

    /** The AR poll (PollingTimer kind 1): each tick refreshes the flights around. */
    val refreshTimer = PollingTimer(this)
    // The helpers' names: the fetched flights (FlightArLoader) and those within the radius (loadNearbyFlights).
    val flights get() = flightList
    val records get() = flightList.filterIsInstance<FlightRecord>()
    val nearbyFlights get() = nearbyList
    val currentLocation get() = lastLocation
    /**
     * Converts the km radius to metres, e.g. 25.0 becomes 25000.0.
     */
    val radiusMeters get() = radius * 1000
    val overlayView get() = flightOverlay
    val arView get() = flightOverlay
    val cameraTarget get() = currLatLng
    /**
     * Builds a new loader on each call and suspends until its load finishes.
     */
    suspend fun flightPositions() = FlightArLoader(this).load()

    /**
     * Delivered on the main looper, as startLocationUpdates asks; when a batch holds several
     * locations only the last one is kept.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            for (location in locationResult.locations) {
                currLatLng = LatLng(
                    location.latitude,
                    location.longitude
                )
                lastLocation.latitude = location.latitude
                lastLocation.longitude = location.longitude
            }
            // Runs once per batch, not once per location, so a batch causes a single camera
            // animation to the latest position.
            cancelAndRestartPollingJob(this@FlightArActivity)
        }
    }

    // Resolves the location settings prompt shown when location is turned off
    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                checkCameraAndLocation()
            }
        }

    /**
     * Does nothing without both location permissions; updates stop only in onPause, and each
     * onResume that passes the checks requests them again.
     */
    private fun startLocationUpdates() {
        if (hasLocationPermission()) {

            // Create location request with interval and fastest interval
            val locationRequest = LocationRequest.create().apply {
                // Milliseconds: a fix is wanted about every 6 s, but fixes may arrive as often as
                // every 2 s when other requests produce them.
                interval = 6000
                fastestInterval = 2000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }

            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // Request location updates
            fusedLocationProvider.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * If location is off, only the settings prompt is shown; the preview and updates then start
     * later, through the launcher result or the next onResume.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (!isLocationEnabled(this)) {
            requestLocationSettings(this)
            return
        }

        // The traffic dialog is shown before loading starts, and its allow button only prompts for
        // location settings when none was requested yet.
        showPermissionDialog()
        startFlightLoading()
        requestLocationIfPermitted(this)
        startLocationUpdates()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        flightOverlay = binding.flightOverlay
        // Analytics errors are swallowed so the screen still opens.
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "flight_ar_screen")
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (ignore: Exception) {
        }
        logScreenEvent("flight_ar_screen_create")
        val window: Window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Below Android O only the fullscreen layout flag is set, without the light status and
        // navigation bar flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.BLACK
        // This static field is cleared each time the screen is created, so an adapter from an
        // earlier instance is not reused.
        cityAdapter = null
        lastLocation.latitude = currLatLng.latitude
        lastLocation.longitude = currLatLng.longitude
        // The cast fails if R.id.map is not a SupportMapFragment; getMapAsync later calls
        // onMapReady, which fills googleMap.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Starts disabled, so its listener only fires after something enables it.
        binding.kmSeekbar.isEnabled = false
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // The second argument selects a tab only when none exist yet, so the satellite tab ends up
        // selected and the radar tab does not.
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply {
                text = getString(R.string.satellite)
            },
            binding.tabLayout.tabCount == 0
        );

        binding.tabLayout.addTab(
            binding.tabLayout.newTab().apply {
                text = getString(R.string.radar)
            },
            binding.tabLayout.tabCount == 0
        )
        // Every callback is empty, so choosing a tab changes nothing in this class.
        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Touch and click listeners are removed and the view is disabled, so the map only
        // displays.
        binding.map.setOnTouchListener(null)
        binding.map.setOnClickListener(null)
        binding.map.isEnabled = false
        binding.kmSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Shows the current progress as km; "20" is used only when seekBar is null.
                binding.kmRiangth.text =
                    String.format("%s km", seekBar?.progress?.toString() ?: "20")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Only the release commits the value, so dragging updates the label without starting a
            // reload on every step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Called when the user stops dragging the SeekBar
                radius = (seekBar?.progress?.toDouble() ?: 100.0)
                cancelAndRestartJob6(this@FlightArActivity)
            }
        })

        // The back arrow calls onBackPressed, which reaches this callback, so both routes end in
        // finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // Must be set before onPause calls removeLocationUpdates; onCreate always runs first.
        fusedLocationProvider = LocationServices.getFusedLocationProviderClient(this)

        cameraExecutor = Executors.newSingleThreadExecutor()
        // Paired with cancel in onDestroy, so the timer runs for the whole life of the activity,
        // not only while it is resumed.
        refreshTimer.start()
    }

    override fun onDestroy() {
        cameraExecutor.shutdown()
        refreshTimer.cancel()
        super.onDestroy()
    }

    /**
     * True when either the GPS or the network provider is on; it reads the application context's
     * location service.
     */
    fun isLocationEnabled(activity: FlightArActivity): Boolean {
        val locationManager =
            activity.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks once for the cached location, without restarting the camera job, so the map only moves
     * when the next update batch arrives.
     */
    private fun requestLocationIfPermitted(activity: Activity) {
        if (hasLocationPermission()) {
            fusedLocationProvider = LocationServices.getFusedLocationProviderClient(activity)

            fusedLocationProvider.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A successful task can have a null result when no cached fix exists; that
                    // case and failures leave the position unchanged.
                    task.result?.let { location ->
                        currLatLng = LatLng(location.latitude, location.longitude)
                        lastLocation.latitude = location.latitude
                        lastLocation.longitude = location.longitude
                    }
                }
            }.addOnFailureListener { }

        }
    }

    /**
     * Requires both fine and coarse location; holding only one counts as not permitted.
     */
    private fun hasLocationPermission() = EasyPermissions.hasPermissions(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * A permanent denial opens the app settings dialog; otherwise checkCameraAndLocation runs
     * again and shows the request dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            checkCameraAndLocation()
        }
    }

    /**
     * Lowercases with the default locale and turns spaces into underscores before trimming, e.g.
     * "Flight AR" becomes "flight_ar". Leading spaces are already underscores by then, so " a"
     * becomes "_a"; the bundle uses the name as both key and value.
     */
    private fun logScreenEvent(s: String) {
        try {
            val eventName = s.lowercase(Locale.getDefault()).replace(' ', '_').trim()
            analytics.logEvent(eventName, Bundle().apply {
                putString(eventName, eventName)
            })
        } catch (_: Exception) {
        }

    }

    /**
     * Devices without a rotation-vector sensor get no orientation updates; the permission check
     * runs on every resume, so returning from settings re-evaluates everything.
     */
    override fun onResume() {
        super.onResume()
        try {
            val sensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            sensorManager?.let { sm ->
                val rotationSensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
                if (rotationSensor != null) {
                    sm.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME)
                }
            }
        } catch (_: Exception) {
        }
        checkCameraAndLocation()
    }

    /**
     * Reverses onResume: location updates and the sensor listener stop whenever the screen is not
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        fusedLocationProvider.removeLocationUpdates(locationCallback)
        try {
            val sensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            sensorManager?.unregisterListener(this)
        } catch (_: Exception) {
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * When sensorPaused is set, the first four entries of the event's own array are zeroed before
     * being passed on. An array shorter than four throws, and that exception is swallowed, so the
     * overlay gets no update.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            try {
                val sensor = event.sensor
                if (sensor != null && sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
                    if (sensorPaused) {
                        val values = event.values
                        values[0] = 0f
                        values[1] = 0f
                        values[2] = 0f
                        values[3] = 0f
                        flightOverlay?.updateOrientation(values)
                        Log.d("Acc_Value", event.values.toString())
                    } else {
                        flightOverlay?.updateOrientation(event.values)
                        Log.d("Acc_Value", event.values.toString())
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Checks three cases in order: everything ready starts the preview and location, a missing
     * permission shows the settings dialog, and location turned off prompts only if no prompt was
     * made yet. When location is off and a prompt was already made, nothing happens.
     */
    private fun checkCameraAndLocation() {
        val isCameraGranted: Boolean = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
        } else {
            EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)
        }

        val isLocationGranted = EasyPermissions.hasPermissions(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )

        if (isCameraGranted && isLocationGranted && isLocationEnabled(this)) {
            startFlightLoading()
            requestLocationIfPermitted(this)
            startLocationUpdates()

        } else if (!isCameraGranted || !isLocationGranted) {
            // The earlier dialog is dismissed first, so repeated resumes do not stack dialogs.
            cameraDialog?.dismiss()
            val binding = DialogRequestPermissionBinding.inflate(
                layoutInflater
            )
            val builder =
                AlertDialog.Builder(
                    this,
                    R.style.MyDialogNavigationBar
                ).setView(binding.root)
            cameraDialog = builder.create()

            cameraDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            cameraDialog?.setCancelable(true)
            cameraDialog?.show()

            if (isDarkMode(this)) {
                binding.image.setImageResource(R.drawable.ic_phone_camera)
            }
            binding.cancel.setOnClickListener {
                cameraDialog?.dismiss()
            }

            // Opens this app's system details page; when the user comes back, onResume runs the
            // check again.
            binding.allow.setOnClickListener {
                cameraDialog?.dismiss()
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${packageName}")
                    )
                )
            }
        } else if (!isLocationEnabled(this) && !isLocationRequested) {
            requestLocationSettings(this)
        }
    }

    private var cameraDialog: AlertDialog? = null

    /**
     * Cancel dismisses the dialog; allow acts only while location is off and no prompt was made
     * yet, and otherwise leaves the dialog open.
     */
    private fun showPermissionDialog() {
        permissionDialog?.dismiss()
        val binding = DialogAllowTrafficBinding.inflate(layoutInflater)
        val builder =
            AlertDialog.Builder(this, R.style.MyDialogNavigationBar).setView(binding.root)
        permissionDialog = builder.create()

        permissionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        permissionDialog?.setCancelable(true)
        permissionDialog?.show()

        binding.cancel.setOnClickListener {
            permissionDialog?.dismiss()
        }

        if (isDarkMode(this)) {
            binding.image.setImageResource(R.drawable.ic_phone_camera)
        }

        binding.allow.setOnClickListener {
            if (!isLocationEnabled(this) && !isLocationRequested) {
                requestLocationSettings(this)
            }
        }
    }

    /**
     * Checks whether high-accuracy location is possible. Only a resolvable failure shows the
     * system dialog, through locationSettingsLauncher. The flag is set before the check completes,
     * so success or an unresolvable failure still counts as requested.
     */
    private fun requestLocationSettings(activity: FlightArActivity) {
        val mLocationRequest = LocationRequest.create()
        val locationRequest =
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val mSettingsClient: SettingsClient = LocationServices.getSettingsClient(activity as Context)
        val mLocationSettingsRequest: LocationSettingsRequest = builder.build()
        val mFusedLocationProviderClient: Task<LocationSettingsResponse> = mSettingsClient.checkLocationSettings(
            mLocationSettingsRequest
        )
        isLocationRequested = true
        mFusedLocationProviderClient.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                locationSettingsLauncher.launch(
                    IntentSenderRequest.Builder(exception.resolution).build()
                )
            }
        }
    }

    /**
     * Binds the back-camera preview to the activity lifecycle; unbindAll first means repeated
     * calls replace the preview instead of adding another use case.
     */
    private fun startFlightLoading() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener(
            {
                val cameraProvider = future.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
            }, ContextCompat.getMainExecutor(
                this
            )
        )
    }

    /**
     * addMarker must run on the main thread, and after await the function resumes in the caller's
     * context. A caller off the main thread gets a swallowed exception and no marker. Markers are
     * recorded only when the map is ready.
     */
    suspend fun addFlightMarker(
        latitude: Double,
        longitude: Double,
        rotation: Any,
        title: String,
        tag: String
    ) {
        try {
            val markerOptions = MarkerOptions().position(LatLng(latitude, longitude)).title(title)
            val icon = lifecycleScope.async(Dispatchers.IO) {
                BitmapDescriptorFactory.defaultMarker()
            }.await()
            val options = markerOptions.icon(icon)
                .rotation(if (rotation.toString().isEmpty()) 0f else rotation.toString().toFloat())
            val marker = googleMap?.addMarker(options)
            if (marker != null) {
                markerTitles.add(title)
                marker.tag = tag
                marker.title = title
                marker.isFlat = true
                markers.add(marker)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Left empty; positions come from locationCallback instead.
     */
    override fun onLocationChanged(location: Location) {
    }

    /**
     * Stores the map for marker and camera calls and switches it to terrain tiles.
     */
    override fun onMapReady(userMap: GoogleMap) {
        googleMap = userMap
        userMap.mapType = GoogleMap.MAP_TYPE_TERRAIN
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * These fields are static, so they outlive any one activity instance and are shared by every
     * instance.
     */
    companion object {
        var sensorCounter = 0
        var sensorPaused = false
        var cityAdapter: CityAdapter? = null
        /** The flight picked in AR; MapFragment selects it when it resumes. */
        var lastSelection: MarkerModel? = null
        /** The open AR screen, as FragmentBackCallback2 (kind 3) clears it on back. */
        var instance: FlightArActivity? = null
        /** The AR tab the overlay shows (CallbackDispatcher kind 0 sets it: 0 or 1). */
        var selectedTab = 0

        /**
         * Maps whole kilometres to zoom in steps of ten, e.g. 100 gives 7.6 and 150 gives 6.5;
         * values below 0 or above 200 fall to 6.5.
         */
        fun zoomForDistance(distanceKm: Int): Float {
            return when (distanceKm) {
                in 0..10 -> 9.5f
                in 11..20 -> 9.3f
                in 21..30 -> 9.1f
                in 31..40 -> 8.9f
                in 41..50 -> 8.7f
                in 51..60 -> 8.5f
                in 61..70 -> 8.3f
                in 71..80 -> 8.1f
                in 81..90 -> 7.9f
                in 91..100 -> 7.6f
                in 101..110 -> 7.4f
                in 111..120 -> 7.1f
                in 121..130 -> 6.8f
                in 131..140 -> 6.7f
                in 141..150 -> 6.5f
                in 151..160 -> 6.4f
                in 161..170 -> 6.3f
                in 171..180 -> 6.2f
                in 181..190 -> 6.1f
                in 191..200 -> 5.8f
                else -> 6.5f
            }
        }

        /**
         * Cancelling is cooperative, so an earlier load may keep running until it suspends; the
         * new job clears markers on Main first and then loads on IO.
         */
        fun cancelAndRestartJob6(activity: FlightArActivity) {
            if (activity::job2.isInitialized && activity.job2.isActive) {
                activity.job2.cancel()
            }
            activity.job2 = activity.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    activity.markers.forEach { it.remove() }
                    activity.markers.clear()
                    activity.markerTitles.clear()
                }
                // Then the flights around are fetched again (ArRefreshCoroutine keeps those within the radius).
                FlightArLoader(activity).load()
            }
        }

        /** PollingTimer kind 1 tick: the AR's refresh. */
        @JvmStatic
        fun refreshFlights(activity: FlightArActivity) = cancelAndRestartJob6(activity)

        /** After a load: keep the flights within the radius and mark them (loadNearbyFlights). */
        @JvmStatic
        fun refreshAr(activity: FlightArActivity) {
            // Runs on the Default dispatcher without a stored job, so repeated calls are not
            // cancelled and may overlap.
            activity.lifecycleScope.launch(Dispatchers.Default) { loadNearbyFlights(activity) }
        }

        /**
         * Same result as zoomForDistance for the same distance.
         */
        fun zoomLevel(distanceKm: Int) = zoomForDistance(distanceKm)

        fun onLoadFailed(activity: FlightArActivity) {
            // The change is posted to the UI thread, so this may be called from any thread.
            activity.runOnUiThread { activity.binding.loadingOverlay.visibility = View.GONE }
        }

        /**
         * Keeps at most one camera job: an active earlier one is cancelled. The new job switches
         * straight to Main, where radius is truncated, e.g. 45.7 becomes 45 and gives zoom 8.7,
         * and the map animates to the latest currLatLng.
         */
        fun cancelAndRestartPollingJob(activity: FlightArActivity) {
            if (activity::job.isInitialized && activity.job.isActive) {
                activity.job.cancel()
            }
            activity.job =
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        activity.googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                activity.currLatLng,
                                zoomForDistance(activity.radius.toInt())
                            )
                        )
                    }
                }
        }
    }
}
