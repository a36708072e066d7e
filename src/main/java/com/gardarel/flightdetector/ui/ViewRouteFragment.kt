/*
 * Shows one flight's route on a map, with an animated plane marker and a detail card.
 * onViewCreated requests the map only when a network is available and seeds referenceLocation from
 * whichever current flight AppConfig holds. It then launches a coroutine that waits on mapReady,
 * which onMapReady completes, before running ViewRouteLoader2. If the shared flightPath is empty,
 * loadViewRoute runs after that coroutine ends; otherwise a background loop recomputes
 * nearestIndex every second. onDestroyView empties the point lists, the map and the deferred, so
 * the next view starts from a blank state.
 */
package com.gardarel.flightdetector.ui

import E3.BaseFragment
import E3.PollingTimer
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.flights.vm.FlightViewModel
import app.ui.binding.ViewRouteBinding
import app.flight.coroutines.ViewRouteLoader2
import app.flight.coroutines.loadViewRoute
import app.flightmap.isNetworkAvailable
import app.flightmap.AppConfig
import app.flightmap.RouteMarkerAnimator
import app.flightmap.hideView
import app.flightmap.isRtlLayout
import app.flightmap.showView

class ViewRouteFragment : BaseFragment(), OnMapReadyCallback {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewRouteBinding
    val viewModel: FlightViewModel by viewModels()
    /**
     * Same instance as viewModel, under a second name.
     */
    val flightViewModel get() = viewModel
    @JvmField
    var map: GoogleMap? = null
    @JvmField
    var traveledPolyline: Polyline? = null
    @JvmField
    var remainingPolyline: Polyline? = null
    @JvmField
    var isDataLoaded = false
    @JvmField
    var updateJob: Job? = null
    @JvmField
    var markerAnimator: RouteMarkerAnimator? = null
    /**
     * drawRoutePolylines reads this list and its remaining counterpart, and onDestroyView empties
     * both.
     */
    val traveledPoints by lazy { ArrayList<LatLng>() }
    val remainingPoints by lazy { ArrayList<LatLng>() }
    /**
     * Cancelled in onDestroyView.
     */
    val updateTimer = PollingTimer(this)
    @JvmField
    val referenceLocation = Location("a")
    /**
     * -1 means no route point has been matched yet; onDestroyView resets it.
     */
    var nearestIndex = -1
    // Completed by onMapReady: the plane marker and the route split need the map.
    var mapReady = kotlinx.coroutines.CompletableDeferred<Unit>()

    // Places the plane marker at the position of the flight currently shown
    suspend fun refreshPosition(viewRouteFragment: ViewRouteFragment) {

        // currentFlightDetail takes priority over currentSimpleFlight, and when neither is set no
        // marker is placed.
        when {
            AppConfig.currentFlightDetail != null -> {
                // Both coordinates must be non-empty; otherwise this branch adds no marker at all.
                if (!AppConfig.currentFlightDetail?.currentLatitude.isNullOrEmpty() && !AppConfig.currentFlightDetail?.currentLongitude.isNullOrEmpty()) {
                    // A null speed becomes 0.0, which addPlaneMarker swaps for 80.0 when it builds
                    // the animator. Each branch passes "departed", so the animation starts.
                    viewRouteFragment.addPlaneMarker(
                        AppConfig.currentFlightDetail?.currentLatitude!!.toDouble(),
                        AppConfig.currentFlightDetail?.currentLongitude!!.toDouble(),
                        AppConfig.currentFlightDetail!!.heading,
                        AppConfig.currentFlightDetail!!.planeName,
                        "departed",
                        AppConfig.currentFlightDetail!!.speed?.toDouble() ?: 0.0
                    )
                }
            }

            AppConfig.currentSimpleFlight != null -> {
                val currentLatitude = AppConfig.currentSimpleFlight?.la
                val currentLongitude = AppConfig.currentSimpleFlight?.lo
                val planeName =  AppConfig.currentSimpleFlight?.acd

                when {
                    // Live la and lo are used only when they and acd are all non-empty; any gap
                    // falls to the branch that uses lastla and lastlo.
                    !currentLatitude.isNullOrEmpty() && !currentLongitude.isNullOrEmpty() && !planeName.isNullOrEmpty() -> {
                        viewRouteFragment.addPlaneMarker(
                            AppConfig.currentSimpleFlight?.la!!.toDouble(),
                            AppConfig.currentSimpleFlight?.lo!!.toDouble(),
                            AppConfig.currentSimpleFlight!!.hd.toString(),
                            AppConfig.currentSimpleFlight?.acd!!,
                            "departed",
                            if (AppConfig.currentSimpleFlight!!.gs != null) AppConfig.currentSimpleFlight!!.gs as Double else 0.0
                        )
                    }

                    else -> {
                        viewRouteFragment.addPlaneMarker(
                            AppConfig.currentSimpleFlight!!.lastla,
                            AppConfig.currentSimpleFlight!!.lastlo,
                            AppConfig.currentSimpleFlight!!.hd.toString(),
                            AppConfig.currentSimpleFlight!!.acd,
                            "departed",
                            if (AppConfig.currentSimpleFlight!!.gs != null) AppConfig.currentSimpleFlight!!.gs as Double else 0.0
                        )

                    }
                }
            }
        }


    }

    /**
     * Walks every flightPath point and keeps the index of the one nearest to referenceLocation, or
     * -1 for an empty path.
     */
    fun findNearestRouteIndex(): Int {
        // Reset first so that an empty flightPath returns -1 rather than a stale index.
        nearestIndex = -1
        // The 0f start is never compared against, because the nearestIndex == -1 check accepts the
        // first point unconditionally.
        var nearestDistance = 0f

        for (i in flightPath.indices) {
            val latLng = flightPath[i]
            val routeLocation = Location("a").apply {
                latitude = latLng.latitude
                longitude = latLng.longitude
            }


            val distance = routeLocation.distanceTo(referenceLocation)
            // Strict < keeps the earlier index on ties. Example: distances 500, 120, 120 metres
            // give index 1.
            if (nearestIndex == -1 || distance < nearestDistance) {
                nearestDistance = distance
                nearestIndex = i
            }
        }
        return nearestIndex
    }

    /**
     * Draws the traveled part in red at width 5, with the airplane cap at its start, and the
     * remaining part in light gray at width 8, with the destination cap at its end. Each part is
     * skipped when its list is empty. Nothing is drawn while map is null.
     */
    fun drawRoutePolylines() {
        if (traveledPoints.isNotEmpty()) {
            val traveledOptions = PolylineOptions()
                .addAll(traveledPoints)
                .color(ContextCompat.getColor(
                    requireContext(),
                    R.color.redColor
                ))
                .width(5f)
            traveledPolyline = map?.addPolyline(traveledOptions)?.apply {

                jointType = JointType.ROUND
                isGeodesic = true
                // CustomCap's second argument is the reference stroke width, in pixels, for the
                // bitmap.
                startCap = CustomCap(
                    BitmapDescriptorFactory.fromResource(R.drawable.airplaneformap),
                    8f
                )
            }
        }

        // Remaining route (gray)
        if (remainingPoints.isNotEmpty()) {
            val remainingOptions = PolylineOptions()
                .addAll(remainingPoints)
                .color(Color.LTGRAY)
                .width(8f)
            remainingPolyline = map?.addPolyline(remainingOptions)?.apply {
                jointType = JointType.ROUND
                isGeodesic = true
                endCap = CustomCap(
                    BitmapDescriptorFactory.fromResource(R.drawable.destinationicon),
                    8f
                )
                // With no traveled part, the airplane cap moves to the start of the remaining
                // line, so the plane icon still shows once.
                if (traveledPoints.isEmpty()) {
                    startCap = CustomCap(
                        BitmapDescriptorFactory.fromResource(R.drawable.airplaneformap),
                        8f
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a null parent and binds the result, so binding.root is the view returned.
        binding = layoutInflater.inflate(R.layout.fragment_view_route, null, false).run {
            ViewRouteBinding.bind(this)
        }
        return binding.root
    }

    /**
     * flightPath lives in the companion object, so clearing it here also empties the route for the
     * next instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        map?.clear()
        flightPath.clear()
        remainingPoints.clear()
        updateTimer.cancel()
        traveledPoints.clear()
        nearestIndex = -1
        // A completed deferred cannot be reset, so a fresh one is needed; otherwise the next
        // view's await would return at once, before its map exists.
        mapReady = kotlinx.coroutines.CompletableDeferred()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // Reads the "mapType" preference, which defaults to "Terrain"; any unknown value also maps
        // to terrain. Example: "Hybrid" gives MAP_TYPE_HYBRID.
        val mapType =
            when (AppConfig.sharedPreferences.getString("mapType", "Terrain").toString()) {
                "Terrain" -> GoogleMap.MAP_TYPE_TERRAIN
                "Hybrid" -> GoogleMap.MAP_TYPE_HYBRID
                "Satellite" -> GoogleMap.MAP_TYPE_SATELLITE
                else -> GoogleMap.MAP_TYPE_TERRAIN
            }
        googleMap.mapType = mapType
        // Resumes the coroutine in onViewCreated that awaits mapReady. Completing an already
        // completed deferred returns false and has no effect.
        mapReady.complete(Unit)
    }
suspend fun loadPlaneIcon(planeName:String):BitmapDescriptor{
   val activity = activity
   if (activity != null) {
       val mainActivity = activity as MainActivity
       // The icon is built on Dispatchers.IO and awaited, so the caller resumes on its own
       // dispatcher. The host must be a MainActivity, or the cast throws ClassCastException.
       return lifecycleScope.async(Dispatchers.IO) { AddMarkerIcon(planeName).createMarkerIcon(mainActivity) }.await()
   }
   return (getActivity() as MainActivity).smallMarkerIcon()
   }
    suspend fun addPlaneMarker(
        latitude: Double,
        longitude: Double,
        heading: String,
        planeName: String,
        status: String,
        speed: Double
    ) {
        // Any exception, including a heading that is not a number, is swallowed, leaving no new
        // marker and no camera move.
        try {
            val planeIcon = loadPlaneIcon(planeName)
            val curLocation = LatLng(latitude, longitude)
            val markerOptions = MarkerOptions()
                .position(curLocation)
                .title(planeName)
                .icon(planeIcon)
                .rotation(if (heading.isEmpty()) 0f else heading.toFloat())


          // Flat markers rotate with the map, so the heading rotation stays aligned to the ground
          // track.
          map?.addMarker(markerOptions)?.apply {
                title = planeName
                isFlat = true
                // A speed of exactly 0.0 becomes 80.0, so the animator always gets a non-zero
                // speed.
                markerAnimator = RouteMarkerAnimator(
                    marker=this,
                    bearing=if (heading.isEmpty())
                        0.0
                    else heading.toDouble(),
                    speed=if (speed == 0.0) 80.0 else speed,
                    fragment = this@ViewRouteFragment, )
                // Only the "departed" status starts the movement; any other status leaves the
                // marker still.
                if (status == "departed") {

                    markerAnimator!!.startMove()
                }
            }
            // Centers on the new plane position at zoom 13. Each call adds another marker rather
            // than moving an existing one.
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(curLocation, 13f))
        } catch (e: Exception) {
        }
    }

    fun animateProgress(i: Int) {
        try {
            // Counts the seek bar from 0 up to i over 800 ms at a constant rate. Example: i = 45
            // steps progress through 0..45. Any exception is ignored.
            val animator = ValueAnimator.ofInt(0, i)
            animator.duration = 800
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { value: ValueAnimator ->
                val progress = value.animatedValue as Int
                binding.seekBar.progress = progress
            }
            animator.start()
        } catch (_: Exception) {

        }
    }

    fun setDetailCard(flightDetail: FlightDetail) {
        // Loads an image keyed by airlineCode into rootLayout, showing a left-to-right shimmer
        // placeholder until it arrives.
        Glide.with(binding.rootLayout.context).load(
            "https://cdn.radarbox.com/airlines/" + flightDetail.airlineCode + ".png"
        )
            .placeholder(
                ShimmerDrawable().apply {
                    setShimmer(
                        Shimmer.AlphaHighlightBuilder().setDuration(800)
                            .setBaseAlpha(0.97f).setIntensity(0.9f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                            .setAutoStart(true).build()
                    )
                }
            )
            .into(binding.rootLayout)
        // Progress arrives as text, and an empty string is skipped. A decimal value animates to
        // its whole part.
        flightDetail.progress?.let {
            if (it.isNotEmpty()) {
                animateProgress(it.toDouble().toInt())
            }
        }
        // OR-ing keeps the existing paint flags and only adds the underline.
        binding.flightIndetifier.paintFlags = binding.flightIndetifier.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.plandName.text =
            if (flightDetail.airline?.isNotEmpty() == true) flightDetail.airline else "N/A"
        // Falls back from flightCode to cs, then to "N/A"; an empty string counts as missing.
        binding.flightIndetifier.text =
            if (flightDetail.flightCode?.isNotEmpty() == true) flightDetail.flightCode else if(flightDetail.cs?.isNotEmpty()==true) flightDetail.cs else "N/A"
        binding.estimatedTime.text =
            if (flightDetail.arrivalRelative?.isNotEmpty() == true) flightDetail.arrivalRelative else "N/A"
        // Uses departureTime, then departureTime2, and appends the zone in parentheses. Example:
        // "10:30 (N/A)" when the zone is empty.
        binding.timeDepartBox.text =
            (if (flightDetail.departureTime?.isNotEmpty() == true)flightDetail.departureTime else if (flightDetail.departureTime2?.isNotEmpty()==true)flightDetail.departureTime2 else "N/A") +
                    " (" + (if (flightDetail.departureTimeZone?.isNotEmpty() == true) flightDetail.departureTimeZone else "N/A") + ")"
        binding.departed.text =if (flightDetail.departureCity?.isNotEmpty()==true) flightDetail.departureCity else "N/A"
        binding.deptMer.text =if (flightDetail.departureCityCode?.isNotEmpty()==true) flightDetail.departureCityCode else "N/A"
        binding.timeArrivalBox.text =
            (if (flightDetail.arrivalTime?.isNotEmpty() == true) flightDetail.arrivalTime else if (flightDetail.arrivalTime2?.isNotEmpty() == true)flightDetail.arrivalTime2 else "N/A") +
                    " (" + (if (flightDetail.arrivalTimeZone?.isNotEmpty() == true)flightDetail.arrivalTimeZone else "N/A") + ")"
        binding.aripost.text =
            if (flightDetail.arrivalCity?.isNotEmpty() == true) flightDetail.arrivalCity else "N/A"
        binding.ArrMer.text =
            if (flightDetail.arrivalCityCode?.isNotEmpty() == true) flightDetail.arrivalCityCode else "N/A"
        // If these views use marquee ellipsizing, the selected state is what makes the text
        // scroll.
        binding.deptMer.isSelected=true
        binding.ArrMer.isSelected=true
    }


    fun showDetailCard(show: Boolean) {
        // Show resets translationY to 300 and slides up by 300, so the card ends at offset 0. Hide
        // slides down by 300 and fades out.
        if (show) {
            binding.detailCard.alpha = 0f
            binding.detailCard.translationY = 300f
            binding.detailCard.animate()
                .alpha(1f)
                .translationYBy(-300f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(300)
                .start()
            // Called right after the animation starts, not when it ends.
            showView(binding.detailCard)
        } else {
            binding.detailCard.alpha = 1f
            binding.detailCard.animate()
                .alpha(0f)
                .translationYBy(300f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(300)
                .start()
            hideView(binding.detailCard)
        }
    }

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Log.d("ViewRouteFragment", "onViewCreated: ")
    logEvent("view_map_fragment")
    activity?.let {
        // The map callback is registered only with a network connection, as on the cockpit screen.
        if (isNetworkAvailable(it)) {
            // Without a network onMapReady never runs, so mapReady stays incomplete and the
            // coroutines waiting on it stay suspended.
            val mapFragment =
                childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this)
        }
    }
    // The reference point prefers currentFlightDetail; if neither flight is set, the Location
    // keeps its default coordinates.
    if (AppConfig.currentFlightDetail != null) {
        referenceLocation.latitude = AppConfig.currentFlightDetail?.currentLatitude?.toDoubleOrNull() ?: 0.0
        referenceLocation.longitude = AppConfig.currentFlightDetail?.currentLongitude?.toDoubleOrNull() ?: 0.0
    } else if (AppConfig.currentSimpleFlight != null) {
        referenceLocation.latitude = AppConfig.currentSimpleFlight?.la?.toDoubleOrNull() ?: 0.0
        referenceLocation.longitude = AppConfig.currentSimpleFlight?.lo?.toDoubleOrNull() ?: 0.0
    }
    // The seek bar only shows the flight progress, touches are consumed
    binding.seekBar.setOnTouchListener { _, _ -> true }
    // The returned Job is joined later, so the route load waits for this step to finish.
    val planePlaced = lifecycleScope.launch(Dispatchers.Main) {
        mapReady.await()
        // Places the plane and fills the header card from the flight.
        ViewRouteLoader2(this@ViewRouteFragment).run()
    }
    val previousBackStackEntry = findNavController().previousBackStackEntry?.destination?.id
    // Arriving from the flight detail screen discards the cached path so it reloads; otherwise the
    // companion list carries the route over.
    if (previousBackStackEntry == R.id.flightDetailFragment) {
        flightPath.clear()
    }
    when {
        flightPath.isNotEmpty() -> {
            // Recomputes nearestIndex every second on Dispatchers.IO until lifecycleScope, which
            // follows the fragment's lifecycle rather than its view's, is cancelled.
            lifecycleScope.launch(Dispatchers.IO) {
                while (this.isActive) {
                    delay(1000)
                    findNearestRouteIndex()
                }
            }
        }
        else -> {
            Log.d("ViewRouteFragment", "onViewCreated 2: ")
            // The flight id comes from selectedFlightDetail, then currentFlightDetail, then
            // currentSimpleFlight, or is empty when none is set.
            val flightId = when {
                AppConfig.selectedFlightDetail != null -> AppConfig.selectedFlightDetail?.fid.toString()
                AppConfig.currentFlightDetail != null -> AppConfig.currentFlightDetail?.fid.toString()
                AppConfig.currentSimpleFlight != null -> AppConfig.currentSimpleFlight?.fid.toString()
                else -> ""
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // The route is split at the plane marker, so it loads once the marker is on the map.
                planePlaced.join()
                loadViewRoute(this@ViewRouteFragment, flightId)
            } } }
    binding.cardView.setOnClickListener {
        // A tap only disables further taps on the card.
        binding.cardView.isClickable = false
    }
    binding.mapButton.setOnClickListener {
        // Disabled before navigating so a second tap cannot start a second navigation.
        binding.mapButton.isClickable = false
        findNavController().navigate(ViewRouteFragmentDirections.actionViewRouteFragmentToMapFragment())
    }
    // Back press
    activity?.let {
        // Stops the marker and the update job, then navigates explicitly to the flight detail
        // fragment instead of popping the back stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                markerAnimator?.stopMove()
                updateJob?.cancel()
                findNavController().navigate(ViewRouteFragmentDirections.actionViewRouteFragmentToFlightDetailFragment())
            } }
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}

    /**
     * flightPath is a single list shared by every instance and kept for the life of the process.
     */
    companion object {
        @JvmField
        val flightPath = arrayListOf<LatLng>()

        // The same list under the name the route helpers read.
        @JvmField
        val routePoints = flightPath

        /**
         * Another name for the same list object, so clearing any of the three names clears all of
         * them.
         */
        @JvmField
        val allRoutePoints = flightPath
    }
}
