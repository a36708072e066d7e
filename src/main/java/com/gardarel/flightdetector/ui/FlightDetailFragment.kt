/*
 * Shows one flight's details, choosing its source from the arguments: a flight-code search, a fid
 * with a FlightDetail or SimpleFlight cached in AppConfig, the selected detail, or a load by fid
 * behind a loading shimmer. The flight is held in either flightDetail or simpleFlight, and the
 * chart and alarm methods read flightDetail first and fall back to simpleFlight. Loading and
 * updating run as task objects launched in lifecycleScope, and handler classes call back through
 * the alias members. setupChart styles the chart, setChartData pairs the shared speedAltModels
 * with 10-minute timestamps, and the alarm methods either schedule a FlightAlarmReceiver broadcast
 * or only check the time.
 */
package com.gardarel.flightdetector.ui

import com.gardarel.flightdetector.R
import app.nativead.AdType
import app.nativead.NativeAdManager
import bindings.NotificationSheetBinding
import callbacks.AdLoadedCallback
import app.ui.binding.FlightDetailBinding
import effects.PushDownEffect
import screens.AdLoadListener
import screens.AdvanceSearchTask
import screens.AnimationEndListener
import screens.BaseFragment
import screens.DetailClickListener
import screens.DialogClickListener
import app.flight.coroutines.DispatchingClickListener
import screens.FlightDetailTask
import screens.FlightDetailUpdater
import screens.FlightSpeedTask
import screens.FlightUpdatesTask
import app.flight.coroutines.FragmentBackCallback
import screens.LoadFlightTask
import screens.ProgressUpdateListener
import screens.SaveArrivalAlarmTask
import screens.SaveDepartureAlarmTask
import screens.SheetClickListener
import screens.SimpleFlightUpdater
import screens.TouchBlocker
import app.flightmap.AppConfig
import app.flightmap.TimeAxisFormatter
import app.flightmap.TimeZoneMap
import utils.hideView
import utils.isDarkMode
import utils.isNetworkAvailable
import utils.isRtlLayout
import utils.setViewVisible
import utils.showToast
import utils.showView
import app.flights.vm.BackStackViewModel
import app.flights.vm.FlightViewModel
import android.animation.ValueAnimator
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.gardarel.flightdetector.helpers.FlightAlarmReceiver
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.gardarel.flightdetector.models.route.SpeedAltModel
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

/**
 * The root view and binding are made once and kept in fields across view recreations. A return
 * from the back stack therefore reuses the same views instead of inflating new ones.
 * bindingInflated tells onViewCreated whether this is the first view, and only then are listeners
 * set and data loaded.
 */
class FlightDetailFragment : BaseFragment() {

    /**
     * Assigned only by the inflating onCreateView call, so any use before the first onCreateView
     * throws UninitializedPropertyAccessException. The JvmName renames the generated getter so
     * that it does not clash on the JVM with the getBinding() function declared below.
     */
    @get:JvmName("bindingValue")
    lateinit var binding: FlightDetailBinding
    /**
     * Null until the first onCreateView and never cleared afterwards, including in onDestroyView.
     * Every later onCreateView returns this same view.
     */
    var rootLayout: MotionLayout?=null
    /**
     * True only for the onCreateView call that inflated the binding and false for every later one.
     * onViewCreated reads it to skip setup on a reused view.
     */
    var bindingInflated = false

    /**
     * The screen holds its flight in this field or in simpleFlight. Every branch in onViewCreated
     * that takes a cached flight sets one of them and nulls the other, so the detail-first checks
     * elsewhere pick the intended source.
     */
    var flightDetail: FlightDetail? = null
    @get:JvmName("simpleFlightValue")
    var simpleFlight: SimpleFlight? = null
    var pendingCode: Int=0

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * selectedFid. onViewCreated falls back to selectedFid when no fid argument is given.
     */
    @get:JvmName("flightViewModelValue")
    val flightViewModel: FlightViewModel by activityViewModels()


    /**
     * Runs LoadFlightTask on the IO dispatcher in the fragment's lifecycleScope, so the work is
     * cancelled when the fragment is destroyed, not merely when its view is.
     */
    fun loadFlightByFid(fid: String) {
        lifecycleScope.launch(Dispatchers.IO, block = LoadFlightTask(this, fid, null))
    }


    // Draws the screen behind a transparent status bar, with dark bar icons in light mode.
    fun initScreen() {
        // Nothing is changed while no activity is attached.
        val window = activity?.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = if (requireContext().isDarkMode()) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    // Names the handlers use for members of this screen
    fun getFlightViewModel() = flightViewModel
    fun getSimpleFlight() = simpleFlight
    fun getBinding() = binding
    /**
     * Reads the lazy alarmManager, so the first call needs the fragment attached to a context.
     */
    fun getAlarmManager() = alarmManager
    val viewModel get() = flightViewModel
    /**
     * Reads and writes the flightDetail field itself, so a value set here is what the chart and
     * alarm code see. flightData does the same for simpleFlight.
     */
    var cachedDetail: FlightDetail?
        get() = flightDetail
        set(value) { flightDetail = value }
    var flightData: SimpleFlight?
        get() = simpleFlight
        set(value) { simpleFlight = value }
    fun configureChart() = setupChart()
    fun updateChartData() = setChartData()
    fun loadFlightByCode(flightId: String) = loadFlightDetail(flightId)
    fun loadFlightById(flightId: String) = loadFlightSpeed(flightId)
    /**
     * Only loads the ads; no other view setup happens behind this name.
     */
    fun setupDetailViews() = loadAd()
    /**
     * This and showPremiumPrompt run the same navigation to the premium screen, and it happens
     * only while this fragment is the current destination.
     */
    fun navigateLiveOrPlayback() = navigateBackIfNeeded()
    fun showPremiumPrompt() = navigateBackIfNeeded()
    fun showMessage(message: String) = showToast(message)
    fun toFahrenheitString(celsius: Double?) = celsiusToFahrenheit(celsius)

    var flagK=true
    var flagL=true
    var flagM=true
    var flagN=true




    /**
     * Resolved on first access and then kept for the fragment's lifetime. requireContext throws if
     * that first access happens while detached. The JvmName keeps the getter from clashing on the
     * JVM with getAlarmManager().
     */
    @get:JvmName("getAlarmManagerLazy")
    private val alarmManager: AlarmManager by lazy {
        requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
    /**
     * Exposes the Lazy delegate itself, so callers must read .value. The model is scoped to the
     * activity and is created on the first such read.
     */
    @JvmField
    val backStackViewModel: Lazy<BackStackViewModel> = activityViewModels()

    val fragmentArgsKey = ":settings:fragment_args_key"
    val showFragmentArgsKey = ":settings:show_fragment_args"
    val alertWindowPermission = "system_alert_window"

    /**
     * Companion state lives for the whole process and is shared by every instance of this
     * fragment, unlike the fields above.
     */
    companion object {
        /**
         * One list for the process. setChartData reads its speed and altitude by position only,
         * drawing element i at the i-th 10-minute step after departure.
         */
        @JvmField
        val speedAltModels = ArrayList<SpeedAltModel>()

        // Converts a time of day in the given flight time zone to local epoch millis, 0 on failure
        @JvmStatic
        fun toLocalMillis(hour: Int, minute: Int, targetTimeZoneId: String): Long {
            return try {
                // The date is today in the flight's zone, and only the hour and minute come from
                // the caller. That wall time is read in the flight's zone and then shifted to the
                // device zone. For example, 14:30 in a zone at UTC+3 with the device at UTC+1
                // gives 12:30 today in device time. An unknown zone key makes ZoneId.of receive
                // null, and an hour of -1 is rejected; both end in the catch and return 0.
                val time = ZonedDateTime.of(
                    LocalDateTime.now(ZoneId.of(TimeZoneMap.zoneIds[targetTimeZoneId])).withHour(hour).withMinute(minute).withSecond(0),
                    ZoneId.of(TimeZoneMap.zoneIds[targetTimeZoneId])
                ).withZoneSameInstant(ZoneId.systemDefault())
                // The Calendar round trip gives back the instant's epoch millis unchanged.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = time.toInstant().toEpochMilli()
                calendar.timeInMillis
            } catch (e: Exception) {
                // 0 doubles as the failure marker. isUpcoming tests for exactly 0, and the alarm
                // methods treat any result that is 0 or less after subtracting the lead time as
                // failure.
                0L
            }
        }

        @JvmField
        var isSaved = false

        // Other names the handlers read the shared list under
        @JvmField
        val itemList = speedAltModels

        /**
         * itemList, detailItems and speedAltModels are one list object, so a change made through
         * any of these names is seen through all three.
         */
        @JvmField
        val detailItems = speedAltModels

        /**
         * Static-style forwarders take the fragment as a parameter and call its member of the
         * matching purpose.
         */
        fun getBinding(fragment: FlightDetailFragment) = fragment.binding
        fun configureChart(fragment: FlightDetailFragment) = fragment.setupChart()
        fun updateChartData(fragment: FlightDetailFragment) = fragment.setChartData()
        fun showStatus(fragment: FlightDetailFragment, context: Context, status: String) = fragment.setStatusTint(context, status)
        fun animateProgress(fragment: FlightDetailFragment, progress: Int) = fragment.animateProgress(progress)
        fun loadFlightByCode(fragment: FlightDetailFragment, flightId: String) = fragment.loadFlightDetail(flightId)
        /**
         * Requires flightDetail to be non-null; on a screen showing only a simpleFlight the !!
         * throws NullPointerException.
         */
        fun loadFlightDataAsync(fragment: FlightDetailFragment) = fragment.loadFlightSpeed(fragment.flightDetail!!.fid)
        fun toFahrenheitString(celsius: Double?) = celsiusToFahrenheit(celsius)
        fun formatTemperature(celsius: Double?) = celsiusToFahrenheit(celsius)

        /**
         * Formats a Celsius value as Fahrenheit text, using Double's own formatting. For example,
         * 20.0 gives 20 × 9 / 5 + 32 = 68.0, so the result is "68.0°F", and -40.0 gives "-40.0°F".
         * A null input gives "N/A".
         */
        @JvmStatic
        fun celsiusToFahrenheit(celsius: Double?): String {
            var result = "N/A"
            if (celsius == null) {
                return "N/A"
            }
            try {
                result = "${celsius * 9 / 5 + 32}\u00b0F"
            } catch (e: Exception) {
            }
            return result
        }

        @JvmStatic
        private fun isUpcoming(flightCode: String?, time: String, timeZoneId: String): Boolean {
            var upcoming = false
            if (flightCode != null && !flightCode.isBlank()) {
                val parts = time.split(":")
                val hour: Int
                val minute: Int
                if (parts.size >= 2) {
                    hour = parts[0].toInt()
                    minute = parts[1].toInt()
                } else {
                    hour = -1
                    minute = -1
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val millis = toLocalMillis(hour, minute, timeZoneId)
                    if (millis == 0L) {
                        return false
                    }
                    if (System.currentTimeMillis() < millis) {
                        upcoming = true
                    }
                }
            }
            return upcoming
        }

        // Timestamps from startMillis up to now in 10-minute steps
        @JvmStatic
        private fun buildTimeSteps(startMillis: Long): ArrayList<Long> {
            val elapsed = System.currentTimeMillis() - startMillis
            val millis = 1000L
            // count is the number of whole 10-minute periods elapsed, and the inclusive range adds
            // one more entry. For a start 25 minutes ago, elapsed is 1,500,000 ms and count is 2,
            // giving start, start + 10 min and start + 20 min. For a start 5 minutes ahead,
            // -300,000 / 600,000 truncates to 0 and leaves one entry. For a start 15 minutes
            // ahead, count is -1 and the list is empty.
            val count = elapsed / (600L * millis)
            val list = ArrayList<Long>()
            for (index in 0L..count) {
                list.add(index * 600L * millis + startMillis)
            }
            return list
        }
    }


    /**
     * Inflates with the fragment's own layoutInflater and without the container the first time.
     * Later calls hand back the kept rootLayout and set bindingInflated to false, so onViewCreated
     * leaves the existing state alone.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (rootLayout == null) {
            binding = FlightDetailBinding.inflate(layoutInflater)
            rootLayout = binding.root
            bindingInflated=true
            return rootLayout as ViewGroup
        }
        bindingInflated=false

        return rootLayout as ViewGroup

    }

    /**
     * Runs on every view teardown, including when the fragment goes to the back stack. rootLayout
     * and binding stay set, so the next onCreateView reuses them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The arguments and the shared selectedFid are reset when the fragment is removed. A later
        // fragment therefore won't see a stale fid or flight code here. When no fid argument is
        // present, selectedFid is the fallback id.
        if (isRemoving) {
            arguments?.clear()
            flightViewModel.selectedFid = ""
        }
    }


    /**
     * Listener setup, styling and the choice of data source run only on the first inflation. The
     * back callback below is added on every call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        if(bindingInflated){
            // Creates the shared view model together with this screen
            flightViewModel
            // These two calls also run only when the view was freshly inflated, not on a return
            // from the back stack.
            logEvent("any_flight_screen_created")
            logScreenView("flight_detail_fragment")

            // changeLongBtn gets its click listener through the object PushDownEffect returns, not
            // directly on the view like the other buttons.
            val pushDown = PushDownEffect.applyTo(binding.changeLongBtn)
            pushDown.scale = 0.96f
            pushDown.setOnClickListener(DetailClickListener(this, 13))

            // Every view gets the same listener type and differs only in the integer passed, so
            // that integer is what tells the views apart inside DetailClickListener. The integers
            // 0 through 20 are each used once, and changing one changes which handling a view
            // receives.
            binding.cancelBtn.setOnClickListener(DetailClickListener(this, 3))


            // Starts the scale-up of mDialogBtn; animateButtonScale hands its end to
            // AnimationEndListener.
            animateButtonScale(true)


            binding.notificationBtn.setOnClickListener(DetailClickListener(this, 5))
            binding.windSpeedTextView.setOnClickListener(DetailClickListener(this, 6))
            binding.azimuth.setOnClickListener(DetailClickListener(this, 7))
            binding.precipTxtView.setOnClickListener(DetailClickListener(this, 8))
            binding.humTextview.setOnClickListener(DetailClickListener(this, 9))
            binding.destVisibiltyTxtView.setOnClickListener(DetailClickListener(this, 10))
            binding.pressureTxtView.setOnClickListener(DetailClickListener(this, 11))
            binding.uvIndTextView.setOnClickListener(DetailClickListener(this, 12))
            binding.cloudsTextView.setOnClickListener(DetailClickListener(this, 14))
            binding.distanceTextView.setOnClickListener(DetailClickListener(this, 15))
            binding.altTextView.setOnClickListener(DetailClickListener(this, 16))
            binding.navigationButton.setOnClickListener(DetailClickListener(this, 17))
            binding.rateButton.setOnClickListener(DetailClickListener(this, 18))
            binding.shareButton.setOnClickListener(DetailClickListener(this, 19))
            binding.settings.setOnClickListener(DetailClickListener(this, 20))
            binding.imageView28.setOnClickListener(DetailClickListener(this, 0))
            binding.imageView29.setOnClickListener(DetailClickListener(this, 1))
            binding.compassImageView.setOnClickListener(DetailClickListener(this, 2))
            binding.locationButton.setOnClickListener(DetailClickListener(this, 4))

            binding.seekbarLayout.setOnTouchListener(TouchBlocker(0))


            // The dark-mode images and the right-to-left seekbar thumb are applied only while an
            // activity is attached.
            val currentActivity = activity
            if (currentActivity != null) {
                if (currentActivity.isDarkMode()) {
                    binding.mapLayout.setImageResource(R.drawable.ic_map_dark)
                    binding.navigationButton.setImageResource(R.drawable.ic_navigation_dark)
                }
                if (currentActivity.isRtlLayout()) {
                    val thumbDrawable = ContextCompat.getDrawable(currentActivity, R.drawable.seekbar_thumb_rtl)
                    binding.seekbarLayout.thumb = thumbDrawable
                }
            }


            initScreen()
            // Sources are tried in this order: a flightCode argument starts a search; a fid
            // argument uses AppConfig's cached detail, then its cached simple flight, and
            // otherwise loads by fid; without a fid, AppConfig.selectedFlightDetail is used, or
            // else the view model's selectedFid is loaded. With no arguments at all, nothing is
            // loaded.
            val args = arguments
            if (args != null) {
                val flightCode = args.getString("flightCode")
                if (flightCode != null) {
                    // Loading state: both content areas are hidden and the shimmer shown and
                    // started before the IO search task is launched.
                    binding.noTimerLayout.hideView()
                    binding.contentLayout.hideView()
                    binding.progressBar2.showView()
                    binding.progressBar2.startShimmer()
                    lifecycleScope.launch(Dispatchers.IO, block = AdvanceSearchTask(this, flightCode, null))
                } else {
                    val fid = args.getString("fid")
                    if (fid != null) {
                        // A cached detail wins when both caches are set. The updater runs on the
                        // main dispatcher, while the loaders run on IO.
                        if (AppConfig.cachedFlightDetail != null) {
                            binding.progressBar2.hideView()
                            flightDetail = AppConfig.cachedFlightDetail
                            // Clearing the other source keeps the chart and alarm code on the
                            // detail branch.
                            simpleFlight = null
                            loadAd()
                            lifecycleScope.launch(Dispatchers.Main, block = FlightDetailUpdater(this, null))
                        } else if (AppConfig.cachedSimpleFlight != null) {
                            binding.progressBar2.hideView()
                            flightDetail = null
                            simpleFlight = AppConfig.cachedSimpleFlight
                            loadAd()
                            lifecycleScope.launch(Dispatchers.Main, block = SimpleFlightUpdater(this, null))
                        } else {
                            // This path alone clears translucent status and sets the navigation
                            // bar color as well as the status bar styling.
                            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR needs API 26, which is why it
                            // sits behind the O check, and older versions get only the fullscreen
                            // flag.
                            val windowActivity = activity
                            if (windowActivity != null) {
                                val window = windowActivity.window
                                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (windowActivity.isDarkMode()) {
                                        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    } else {
                                        window.decorView.systemUiVisibility =
                                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                                    }
                                } else {
                                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                }
                                window.statusBarColor = Color.TRANSPARENT
                                window.navigationBarColor = ResourcesCompat.getColor(windowActivity.resources, R.color.detail_navigation_bar, null)
                            }
                            binding.noTimerLayout.hideView()
                            binding.contentLayout.hideView()
                            binding.progressBar2.showView()
                            binding.progressBar2.startShimmer()
                            loadFlightByFid(fid)
                        }
                    } else {
                        // No fid argument: AppConfig.selectedFlightDetail is shown directly when
                        // present; otherwise the id comes from the shared view model, which
                        // onDestroyView clears whenever a detail screen is removed.
                        val selected = AppConfig.selectedFlightDetail
                        if (selected != null) {
                            binding.progressBar2.hideView()
                            flightDetail = selected
                            simpleFlight = null
                            loadAd()
                            lifecycleScope.launch(Dispatchers.Main, block = FlightDetailUpdater(this, null))
                        } else {
                            binding.noTimerLayout.hideView()
                            binding.contentLayout.hideView()
                            binding.progressBar2.showView()
                            binding.progressBar2.startShimmer()
                            loadFlightByFid(flightViewModel.selectedFid)
                        }
                    }
                }
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed with each view and re-added
        // here for the next one instead of piling up.
        val hostActivity = activity
        if (hostActivity != null) {
            hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, hostActivity))
        }

    }


    /**
     * Each of these loaders runs its task object in lifecycleScope; the IO ones load data, and
     * observeFlightUpdates runs on the main dispatcher.
     */
    fun loadFlightDetail(flightId: String) {
        lifecycleScope.launch(Dispatchers.IO, block = FlightDetailTask(this, flightId, null))
    }

    fun loadFlightSpeed(flightId: String) {
        lifecycleScope.launch(Dispatchers.IO, block = FlightSpeedTask(this, flightId, null))
    }

    fun observeFlightUpdates() {
        lifecycleScope.launch(Dispatchers.Main, block = FlightUpdatesTask(this, null))
    }

    /**
     * Speed is drawn against the left axis and altitude against the right, as setChartData assigns
     * them, so both axes are styled alike. X values are epoch millis shown through
     * TimeAxisFormatter. animateX replays the 900 ms animation on each call.
     */
    fun setupChart() {
        binding.vLineChart.setDrawGridBackground(false)
        binding.vLineChart.description.isEnabled = false
        binding.vLineChart.setDrawBorders(false)

        binding.vLineChart.axisLeft.isEnabled = true
        binding.vLineChart.axisLeft.setDrawAxisLine(true)
        binding.vLineChart.axisLeft.setDrawGridLines(true)
        binding.vLineChart.axisLeft.setDrawLabels(true)
        binding.vLineChart.axisLeft.setDrawGridLinesBehindData(true)
        binding.vLineChart.axisLeft.setDrawLimitLinesBehindData(true)
        binding.vLineChart.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)
        binding.vLineChart.axisLeft.axisLineColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)
        binding.vLineChart.axisLeft.gridColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)

        binding.vLineChart.axisRight.isEnabled = true
        binding.vLineChart.axisRight.setDrawAxisLine(true)
        binding.vLineChart.axisRight.setDrawGridLines(true)
        binding.vLineChart.axisRight.setDrawLabels(true)
        binding.vLineChart.axisRight.setDrawGridLinesBehindData(true)
        binding.vLineChart.axisRight.setDrawLimitLinesBehindData(true)
        binding.vLineChart.axisRight.textColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)
        binding.vLineChart.axisRight.axisLineColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)
        binding.vLineChart.axisRight.gridColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)

        binding.vLineChart.xAxis.setDrawAxisLine(true)
        binding.vLineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.vLineChart.xAxis.setDrawGridLines(true)
        binding.vLineChart.xAxis.setDrawLabels(true)
        binding.vLineChart.xAxis.setDrawGridLinesBehindData(true)
        binding.vLineChart.xAxis.setDrawLimitLinesBehindData(true)
        binding.vLineChart.xAxis.valueFormatter = TimeAxisFormatter()
        binding.vLineChart.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)
        binding.vLineChart.xAxis.axisLineColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)
        binding.vLineChart.xAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.chip_text_color)

        binding.vLineChart.setTouchEnabled(true)
        binding.vLineChart.setDragEnabled(true)
        binding.vLineChart.setPinchZoom(true)
        binding.vLineChart.animateX(900)

        val legend = binding.vLineChart.legend
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.setDrawInside(true)
    }

    /**
     * The start time comes from the departureRelative text. "N hour(s) ago" gives now minus N
     * hours. Any other text is read as hours before "h" and minutes between "h" and "m". For
     * "2h15m", the start is now minus 2 h 15 min, and buildTimeSteps returns 14 timestamps. "45m"
     * has no "h", so substringAfter keeps the whole text and the minutes are 45. "3h" has no "m",
     * so the minutes are 0.
     */
    fun setChartData() {
        val detail = flightDetail
        val timestamps: List<Long>
        if (detail != null) {
            // A null departureRelative becomes the text "null", which has no "h" or "m", so the
            // start is now and one timestamp results. A part with spaces or other non-digits, such
            // as " 15", makes toInt throw.
            val relative = detail.departureRelative.toString()
            if (!relative.contains("hours ago") && !relative.contains("hour ago")) {
                val hours = if (relative.contains("h")) relative.substringBefore("h") else "0"
                val minutes = if (relative.contains("m")) relative.substringAfter("h").substringBefore("m") else "0"
                val hourValue = hours.toInt()
                val minuteValue = minutes.toInt()
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.HOUR, -hourValue)
                calendar.add(Calendar.MINUTE, -minuteValue)
                timestamps = buildTimeSteps(calendar.timeInMillis)
            } else {
                val hours = if (relative.contains("hours ago")) relative.substringBefore(" hours ago") else relative.substringBefore(" hour ago")
                // The hours are multiplied as an Int, so the product stays exact only up to 596
                // hours.
                timestamps = buildTimeSteps(System.currentTimeMillis() - hours.toInt() * 3600000)
            }
        } else {
            // With neither source set, this text is also "null" and is handled the same way.
            val relative = simpleFlight?.departureRelative.toString()
            if (!relative.contains("hours ago") && !relative.contains("hour ago")) {
                val hours = if (relative.contains("h")) relative.substringBefore("h") else "0"
                val minutes = if (relative.contains("m")) relative.substringAfter("h").substringBefore("m") else "0"
                val hourValue = hours.toInt()
                val minuteValue = minutes.toInt()
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.HOUR, -hourValue)
                calendar.add(Calendar.MINUTE, -minuteValue)
                timestamps = buildTimeSteps(calendar.timeInMillis)
            } else {
                val hours = if (relative.contains("hours ago")) relative.substringBefore(" hours ago") else relative.substringBefore(" hour ago")
                timestamps = buildTimeSteps(System.currentTimeMillis() - hours.toInt() * 3600000)
            }
        }

        // Only indices present in all three lists become points, so the point count is the
        // smallest of the timestamp, speed and altitude counts. X values are epoch millis cast to
        // Float. At present epoch magnitudes adjacent Floats lie 131,072 ms apart, so each x is
        // rounded by up to about a minute, which keeps the 10-minute steps distinct.
        val speedEntries = ArrayList<Entry>()
        val altitudeEntries = ArrayList<Entry>()
        val speeds = speedAltModels.map { it.speed }
        val altitudes = speedAltModels.map { it.altitude }
        timestamps.forEachIndexed { index, time ->
            if (speeds.size > index && altitudes.size > index) {
                val x = time.toFloat()
                speedEntries.add(Entry(x, speeds[index].toFloat()))
                altitudeEntries.add(Entry(x, altitudes[index].toFloat()))
            }
        }

        // Both data sets have empty labels, so their legend entries show no text; speed uses the
        // resource color and altitude red.
        val speedDataSet = LineDataSet(speedEntries, "")
        speedDataSet.color = ContextCompat.getColor(requireContext(), R.color.speed_line)
        speedDataSet.lineWidth = 2f
        speedDataSet.axisDependency = YAxis.AxisDependency.LEFT
        val altitudeDataSet = LineDataSet(altitudeEntries, "")
        altitudeDataSet.color = Color.RED
        altitudeDataSet.lineWidth = 2f
        altitudeDataSet.axisDependency = YAxis.AxisDependency.RIGHT
        speedDataSet.setDrawCircles(false)
        speedDataSet.setDrawValues(false)
        altitudeDataSet.setDrawCircles(false)
        altitudeDataSet.setDrawValues(false)

        val lineData = LineData(speedDataSet, altitudeDataSet)
        binding.vLineChart.data = lineData
        binding.vLineChart.invalidate()
    }

    /**
     * Runs 0 up to progress over 700 ms on a linear curve and passes each frame to
     * ProgressUpdateListener. Any exception, such as the one ValueAnimator.start throws on a
     * thread without a Looper, is dropped and nothing animates.
     */
    fun animateProgress(progress: Int) {
        try {
            val animator = ValueAnimator.ofInt(0, progress)
            animator.duration = 700L
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener(ProgressUpdateListener(this, 0))
            animator.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Matching is exact and case-sensitive. "live" shares the scheduled color, and "in-flight" as
     * well as any unknown text share the estimated color.
     */
    fun setStatusTint(context: Context, status: String) {
        when (status) {
            "landed" -> binding.statusTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.status_landed)
            "estimated" -> binding.statusTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.status_estimated)
            "scheduled" -> binding.statusTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.status_scheduled)
            "live" -> binding.statusTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.status_scheduled)
            "cancelled" -> binding.statusTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.status_cancelled)
            "in-flight" -> binding.statusTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.status_estimated)
            else -> binding.statusTextView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.status_estimated)
        }
    }

    /**
     * Navigates only while this fragment is the current destination. A second call after leaving,
     * or one from another screen, does nothing instead of running an action the new destination
     * lacks, which the navigation library rejects with an exception. The source is set on the
     * activity-scoped model before navigating.
     */
    fun navigateBackIfNeeded() {
        val entry = findNavController().currentBackStackEntry
        if (entry != null && entry.destination.id == R.id.flightDetailFragment) {
            backStackViewModel.value.setSource("fromFlightDetail")
            findNavController().navigate(R.id.action_flightDetailFragment_to_premiumFragment, null, null)
        }
    }

    /**
     * Ads load only when an activity is attached, the user is not premium and a network is
     * available. A native ad already held by NativeAdManager is shown, and in that case no banner
     * is requested. Otherwise a native ad is preloaded with this fragment's callback set as the
     * manager's single listener, and a medium-rectangle banner is loaded as well. removeAllViews
     * first means repeated calls leave one AdView in the frame.
     */
    fun loadAd() {
        val currentActivity = activity
        if (currentActivity != null && !AppConfig.isPremiumUser && currentActivity.isNetworkAvailable()) {
            val ad = NativeAdManager.nativeAd
            if (ad != null) {
                showNativeAd(ad)
            } else {
                binding.nativeAdLayout.setViewVisible(true)
                val nativeUnitId = currentActivity.getString(R.string.detail_native_ad_unit)
                NativeAdManager.preloadNativeAd(currentActivity, nativeUnitId, "flight_detail")
                NativeAdManager.listener = AdLoadedCallback(this, 5)

                val layout = binding.bannerAdLayout
                val adFrame = binding.bannerAdFrame
                val bannerUnitId = currentActivity.getString(R.string.detail_banner_ad_unit)
                layout.showView()
                val shimmer = layout.findViewById<ShimmerFrameLayout>(R.id.bannerShimmer)
                shimmer.visibility = View.VISIBLE
                val adView: BaseAdView = AdView(currentActivity)
                adFrame.removeAllViews()
                adFrame.addView(adView)
                adView.adUnitId = bannerUnitId
                val request = AdRequest.Builder().build()
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
                adView.loadAd(request)
                adView.adListener = AdLoadListener(layout, this, shimmer, currentActivity, adFrame, 1)
            }
        }
    }

    /**
     * The alarm time is the arrival time converted to device time, minus minutesBefore minutes.
     * "14:30" with both zones equal and 30 minutes gives 14:00 today. A failed conversion yields 0
     * − 1,800,000, which is 0 or less, so the failure toast is shown and false returned. A time
     * already past returns false with no toast, as does an API level below 26.
     */
    private fun scheduleArrivalAlarm(minutesBefore: Int, flightCode: String?, time: String, timeZoneId: String): Boolean {
        val parts = time.split(":")
        val hour: Int
        val minute: Int
        if (parts.size >= 2) {
            hour = parts[0].toInt()
            minute = parts[1].toInt()
        } else {
            hour = -1
            minute = -1
        }
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.O) {
            val alarmTime = toLocalMillis(hour, minute, timeZoneId) - 60000 * minutesBefore
            if (alarmTime <= 0L) {
                showToast(getString(R.string.detail_arrival_alarm_failed))
                return false
            }
            if (System.currentTimeMillis() < alarmTime) {
                val intent = Intent(requireContext(), FlightAlarmReceiver::class.java)
                // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                // arrival alarm, because extras do not count when intents are matched. A new
                // arrival alarm therefore replaces the previous one, while departure alarms use 1
                // and are kept separately. A fid missing from both sources is sent as the text
                // "null".
                intent.putExtra("code", 2)
                intent.putExtra("flight", flightCode)
                val detail = flightDetail
                val fid = if (detail != null) detail.fid else simpleFlight?.fid
                intent.putExtra("fid", fid.toString())
                val broadcast = PendingIntent.getBroadcast(
                    requireContext(), 2, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // On API 31 and later, setExact is called only when exact alarms are permitted.
                // Otherwise an inexact alarm is set for the same time.
                if (sdk >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
                    }
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
                }
                lifecycleScope.launch(Dispatchers.IO, block = SaveArrivalAlarmTask(this, flightCode, minutesBefore, null))
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = alarmTime
                val formatted = SimpleDateFormat("hh:mm aa").format(calendar.time)
                showToast(getString(R.string.detail_arrival_alarm_set, formatted))
                return true
            }
        }
        return false
    }

    /**
     * Works like scheduleArrivalAlarm with code and request code 1, so only one departure alarm is
     * pending at a time. Unlike the arrival version, it also shows the failure toast on API levels
     * below 26.
     */
    private fun scheduleDepartureAlarm(minutesBefore: Int, flightCode: String?, time: String, timeZoneId: String): Boolean {
        val parts = time.split(":")
        val hour: Int
        val minute: Int
        if (parts.size >= 2) {
            hour = parts[0].toInt()
            minute = parts[1].toInt()
        } else {
            hour = -1
            minute = -1
        }
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.O) {
            val alarmTime = toLocalMillis(hour, minute, timeZoneId) - 60000 * minutesBefore
            if (alarmTime <= 0L) {
                showToast(getString(R.string.detail_departure_alarm_failed))
                return false
            }
            if (System.currentTimeMillis() < alarmTime) {
                val intent = Intent(requireContext(), FlightAlarmReceiver::class.java)
                intent.putExtra("code", 1)
                intent.putExtra("flight", flightCode)
                val detail = flightDetail
                val fid = if (detail != null) detail.fid else simpleFlight?.fid
                intent.putExtra("fid", fid.toString())
                val broadcast = PendingIntent.getBroadcast(
                    requireContext(), 1, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                if (sdk >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
                    }
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
                }
                lifecycleScope.launch(Dispatchers.IO, block = SaveDepartureAlarmTask(this, flightCode, minutesBefore, null))
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = alarmTime
                val formatted = SimpleDateFormat("hh:mm aa").format(calendar.time)
                showToast(getString(R.string.detail_departure_alarm_set, formatted))
                return true
            }
            // An alarm time already in the past ends here without a toast.
            return false
        }
        showToast(getString(R.string.detail_departure_alarm_failed))
        return false
    }

    /**
     * Checks the dialog layout's children in a fixed order, and missingId tracks the first one not
     * found. The resulting exception names that view's resource. With all found, the dialog gets a
     * fully transparent window background, so only the layout draws. It is not cancelable, so back
     * and outside taps leave it open, and the three buttons are given listeners after show.
     */
    fun showConfirmDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_exact_alarm, null, false)
        var missingId = R.id.alarmDialogImage
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.alarmDialogImage) != null) {
            missingId = R.id.alarmDialogClose
            val closeButton = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.alarmDialogClose)
            if (closeButton != null) {
                missingId = R.id.alarmDialogCancel
                val cancelButton = ViewBindings.findChildViewById<Button>(view, R.id.alarmDialogCancel)
                if (cancelButton != null) {
                    missingId = R.id.alarmDialogIcon
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.alarmDialogIcon) != null) {
                        missingId = R.id.alarmDialogTitle
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.alarmDialogTitle) != null) {
                            missingId = R.id.alarmDialogMessage
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.alarmDialogMessage) != null) {
                                missingId = R.id.alarmDialogConfirm
                                val confirmButton = ViewBindings.findChildViewById<Button>(view, R.id.alarmDialogConfirm)
                                if (confirmButton != null) {
                                    val dialogView = view as ConstraintLayout
                                    val builder = AlertDialog.Builder(requireContext(), R.style.DetailAlertDialog)
                                        .setView(dialogView)
                                    val dialog = builder.create()
                                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                                    dialog.setCancelable(false)
                                    dialog.show()
                                    closeButton.setOnClickListener(DialogClickListener(dialog, 0))
                                    cancelButton.setOnClickListener(DialogClickListener(dialog, 1))
                                    confirmButton.setOnClickListener(DispatchingClickListener(1, dialog, this))
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Premium status is checked again here, since this is also called directly with a ready ad.
     * The badge and cancelBtn become visible only together with a native ad.
     */
    fun showNativeAd(ad: NativeAd) {
        val currentActivity = activity
        if (currentActivity != null && !AppConfig.isPremiumUser) {
            binding.nativeAdLayout.setViewVisible(true)
            NativeAdManager.showNativeAd(ad, currentActivity, binding.nativeAdLayout, binding.nativeAdFrame, AdType.MEDIUM_AD_WITHOUT_VIDEO_2)
            binding.adBadge.showView()
            binding.cancelBtn.showView()
        }
    }

    /**
     * The sheet is cancelable by back or outside tap. The dark image is set after show, and both
     * buttons share SheetClickListener, told apart by 1 and 2.
     */
    fun showBottomDialog() {
        val sheetBinding = NotificationSheetBinding.inflate(layoutInflater)
        val sheetDialog = BottomSheetDialog(requireContext())
        sheetDialog.setCancelable(true)
        sheetDialog.setContentView(sheetBinding.root)
        sheetDialog.show()
        val currentActivity = activity
        if (currentActivity != null && currentActivity.isDarkMode()) {
            sheetBinding.sheetImage.setImageResource(R.drawable.sheet_image_dark)
        }
        sheetBinding.primaryButton.setOnClickListener(SheetClickListener(sheetDialog, this, 1))
        sheetBinding.secondaryButton.setOnClickListener(SheetClickListener(sheetDialog, this, 2))
    }


    /**
     * ViewPropertyAnimator starts on its own without a start() call. The end action gets 0 after
     * growing and 1 after shrinking.
     */
    fun animateButtonScale(enlarge: Boolean) {
        if (enlarge) {
            binding.mDialogBtn.animate()
                .scaleX(1.1f)  // Slightly enlarge
                .scaleY(1.1f)
                .setDuration(1000)
                .withEndAction(AnimationEndListener(this, 0))
        } else {
            binding.mDialogBtn.animate()
                .scaleX(1.0f)  // Back to normal
                .scaleY(1.0f)
                .setDuration(1000)
                .withEndAction(AnimationEndListener(this, 1))
        }
    }

    /**
     * With schedule true this sets the alarm; with schedule false it only reports through
     * isUpcoming whether the chosen time is still ahead, and shows no toasts. A detail uses
     * arrivalTime2, then arrivalTime, in arrivalTimeZone. A simple flight uses arre, then arrs,
     * then arrival, in apdsttzns. A null flightCode becomes the text "null", which isUpcoming
     * treats as non-blank.
     */
    fun setArrivalAlarm(minutes: Int, schedule: Boolean): Boolean {
        val detail = flightDetail
        var result = false
        if (detail != null) {
            val arrivalTimeZone = detail.arrivalTimeZone
            if (!arrivalTimeZone.isNullOrEmpty()) {
                val arrivalTime2 = detail.arrivalTime2
                if (!arrivalTime2.isNullOrEmpty()) {
                    if (schedule) {
                        result = scheduleArrivalAlarm(minutes, detail.flightCode.toString(), arrivalTime2, arrivalTimeZone)
                    } else {
                        result = isUpcoming(detail.flightCode.toString(), arrivalTime2, arrivalTimeZone)
                    }
                } else {
                    val arrivalTime = detail.arrivalTime
                    if (!arrivalTime.isNullOrEmpty()) {
                        if (schedule) {
                            result = scheduleArrivalAlarm(minutes, detail.flightCode.toString(), arrivalTime, arrivalTimeZone)
                        } else {
                            result = isUpcoming(detail.flightCode.toString(), arrivalTime, arrivalTimeZone)
                        }
                    } else if (schedule) {
                        showToast("Could not set arrival Alarm")
                    }
                }
                return result
            }
            if (schedule) {
                showToast("Could not set arrival Alarm")
            }
            return false
        }
        // A missing zone or missing times give false, with the toast only when scheduling.
        val flight = simpleFlight
        if (flight != null) {
            val apdsttzns = flight.apdsttzns
            if (!apdsttzns.isNullOrEmpty()) {
                val arre = flight.arre
                if (!arre.isNullOrEmpty()) {
                    if (schedule) {
                        result = scheduleArrivalAlarm(minutes, flight.fnia, arre, apdsttzns)
                    } else {
                        result = isUpcoming(flight.fnia, arre, apdsttzns)
                    }
                } else {
                    val arrs = flight.arrs
                    if (!arrs.isNullOrEmpty()) {
                        if (schedule) {
                            result = scheduleArrivalAlarm(minutes, flight.fnia, arrs, apdsttzns)
                        } else {
                            result = isUpcoming(flight.fnia, arrs, apdsttzns)
                        }
                    } else {
                        val arrival = flight.arrival
                        if (!arrival.isNullOrEmpty()) {
                            if (schedule) {
                                result = scheduleArrivalAlarm(minutes, flight.fnia, arrival, apdsttzns)
                            } else {
                                result = isUpcoming(flight.fnia, arrival, apdsttzns)
                            }
                        } else if (schedule) {
                            showToast("Could not set arrival Alarm")
                        }
                    }
                }
                return result
            }
            if (schedule) {
                showToast("Could not set arrival Alarm")
            }
            return false
        }
        // With neither source, a scheduling call still shows the failure toast, unlike
        // setDepartureAlarm.
        if (schedule) {
            showToast("Could not set arrival Alarm")
        }
        return false
    }

    /**
     * Same schedule/check split as setArrivalAlarm. When a progress value is present it decides
     * alone, and only a value of 0 or less allows an alarm; a decimal text such as "0.5" counts as
     * is. Without progress, only the statuses "estimated" and "scheduled" qualify. Times are
     * tried in order: departureTime, departureTime2, depe, or departure, deps, depe.
     */
    fun setDepartureAlarm(minutes: Int, schedule: Boolean): Boolean {
        val detail = flightDetail
        var result = false
        if (detail != null) {
            val progress = detail.progress
            if (!progress.isNullOrEmpty()) {
                if (progress.toDouble() <= 0) {
                    val departureTimeZone = detail.departureTimeZone
                    if (!departureTimeZone.isNullOrEmpty()) {
                        val departureTime = detail.departureTime
                        if (!departureTime.isNullOrEmpty()) {
                            if (schedule) {
                                result = scheduleDepartureAlarm(minutes, detail.flightCode.toString(), departureTime, departureTimeZone)
                            } else {
                                result = isUpcoming(detail.flightCode.toString(), departureTime, departureTimeZone)
                            }
                        } else {
                            val departureTime2 = detail.departureTime2
                            if (!departureTime2.isNullOrEmpty()) {
                                if (schedule) {
                                    result = scheduleDepartureAlarm(minutes, detail.flightCode.toString(), departureTime2, departureTimeZone)
                                } else {
                                    result = isUpcoming(detail.flightCode.toString(), departureTime2, departureTimeZone)
                                }
                            } else {
                                val depe = detail.depe
                                if (!depe.isNullOrEmpty()) {
                                    if (schedule) {
                                        result = scheduleDepartureAlarm(minutes, detail.flightCode.toString(), depe, departureTimeZone)
                                    } else {
                                        result = isUpcoming(detail.flightCode.toString(), depe, departureTimeZone)
                                    }
                                } else if (schedule) {
                                    showToast("Could not set departure Alarm")
                                }
                            }
                        }
                        return result
                    }
                    if (schedule) {
                        showToast("Could not set departure Alarm")
                    }
                }
                return false
            }
            // Reached only when progress is null or empty. Any other status, or an empty one,
            // returns false without a toast.
            val status = detail.status
            if (!status.isNullOrEmpty()) {
                if (status != "estimated" && status != "scheduled") {
                    return false
                }
                val departureTimeZone = detail.departureTimeZone
                if (!departureTimeZone.isNullOrEmpty()) {
                    val departureTime = detail.departureTime
                    if (!departureTime.isNullOrEmpty()) {
                        if (schedule) {
                            result = scheduleDepartureAlarm(minutes, detail.flightCode.toString(), departureTime, departureTimeZone)
                        } else {
                            result = isUpcoming(detail.flightCode.toString(), departureTime, departureTimeZone)
                        }
                    } else {
                        val departureTime2 = detail.departureTime2
                        if (!departureTime2.isNullOrEmpty()) {
                            if (schedule) {
                                result = scheduleDepartureAlarm(minutes, detail.flightCode.toString(), departureTime2, departureTimeZone)
                            } else {
                                result = isUpcoming(detail.flightCode.toString(), departureTime2, departureTimeZone)
                            }
                        } else {
                            val depe = detail.depe
                            if (!depe.isNullOrEmpty()) {
                                if (schedule) {
                                    result = scheduleDepartureAlarm(minutes, detail.flightCode.toString(), depe, departureTimeZone)
                                } else {
                                    result = isUpcoming(detail.flightCode.toString(), depe, departureTimeZone)
                                }
                            } else if (schedule) {
                                showToast("Could not set departure Alarm")
                            }
                        }
                    }
                    return result
                }
                if (schedule) {
                    showToast("Could not set departure Alarm")
                }
            }
            return false
        }
        val flight = simpleFlight
        if (flight != null) {
            val progress = flight.progress
            if (!progress.isNullOrEmpty()) {
                if (progress.toDouble() <= 0) {
                    val aporgtzns = flight.aporgtzns
                    if (!aporgtzns.isNullOrEmpty()) {
                        val departure = flight.departure
                        if (!departure.isNullOrEmpty()) {
                            if (schedule) {
                                result = scheduleDepartureAlarm(minutes, flight.fnia, departure, aporgtzns)
                            } else {
                                result = isUpcoming(flight.fnia, departure, aporgtzns)
                            }
                        } else {
                            val deps = flight.deps
                            if (!deps.isNullOrEmpty()) {
                                if (schedule) {
                                    result = scheduleDepartureAlarm(minutes, flight.fnia, deps, aporgtzns)
                                } else {
                                    result = isUpcoming(flight.fnia, deps, aporgtzns)
                                }
                            } else {
                                val depe = flight.depe
                                if (!depe.isNullOrEmpty()) {
                                    if (schedule) {
                                        result = scheduleDepartureAlarm(minutes, flight.fnia, depe, aporgtzns)
                                    } else {
                                        result = isUpcoming(flight.fnia, depe, aporgtzns)
                                    }
                                } else if (schedule) {
                                    showToast("Could not set departure Alarm")
                                }
                            }
                        }
                        return result
                    }
                    if (schedule) {
                        showToast("Could not set departure Alarm")
                    }
                }
                return false
            }
            val status = flight.status
            // Unlike the detail branch, a status that does not qualify falls through to the final
            // return with result still false and no toast.
            if (!status.isNullOrEmpty() && (status == "estimated" || status == "scheduled")) {
                val aporgtzns = flight.aporgtzns
                if (!aporgtzns.isNullOrEmpty()) {
                    val departure = flight.departure
                    if (!departure.isNullOrEmpty()) {
                        if (schedule) {
                            result = scheduleDepartureAlarm(minutes, flight.fnia, departure, aporgtzns)
                        } else {
                            result = isUpcoming(flight.fnia, departure, aporgtzns)
                        }
                    } else {
                        val deps = flight.deps
                        if (!deps.isNullOrEmpty()) {
                            if (schedule) {
                                result = scheduleDepartureAlarm(minutes, flight.fnia, deps, aporgtzns)
                            } else {
                                result = isUpcoming(flight.fnia, deps, aporgtzns)
                            }
                        } else {
                            val depe = flight.depe
                            if (!depe.isNullOrEmpty()) {
                                if (schedule) {
                                    result = scheduleDepartureAlarm(minutes, flight.fnia, depe, aporgtzns)
                                } else {
                                    result = isUpcoming(flight.fnia, depe, aporgtzns)
                                }
                            } else if (schedule) {
                                showToast("Could not set departure Alarm")
                            }
                        }
                    }
                } else if (schedule) {
                    showToast("Could not set departure Alarm")
                }
            }
        }
        // False here also when neither source is set, with no toast even when scheduling.
        return result
    }
}
