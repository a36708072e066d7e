/*
 * Drives the startup screen: it counts launches, resets shared map and flight state, asks for ad
 * consent when online in a listed European time zone, starts background work, plays the animation
 * and finally navigates onward. When the user is not premium and an interstitial is loaded, an ad
 * flow can run before that navigation. State is shared through AppConfig (sharedPreferences,
 * isOnboarded, splashMode) and InterstitialAdManager.adsEnabled, which is true while this view
 * exists. The coroutine and callback objects are handed this fragment and call back into its
 * public methods, such as playAnimationAndNavigate and showInterstitialThenNavigate.
 */
package com.gardarel.flightdetector.ui

import app.ads.AdFlowCoroutine
import app.ads.ConsentHelper
import app.ads.InterstitialAdManager
import app.binding.SplashBinding
import app.flight.coroutines.BenefitsScreenTask
import app.flight.coroutines.ConsentResultCallback
import app.flight.coroutines.SplashActivityTask
import app.flight.coroutines.SplashAnimatorListener
import app.flight.coroutines.SplashBackCallback
import app.flight.coroutines.SplashFragmentBase
import app.flight.coroutines.SplashIoTask
import app.flight.coroutines.SplashModeTask
import app.flightmap.AppConfig
import app.flightmap.isDarkMode
import app.flightmap.isNetworkAvailable
import app.flights.vm.BackStackViewModel
import app.flights.vm.FlightViewModel
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.datepicker.PremiumPrefs
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TimeZone

class SplashFragment : SplashFragmentBase() {

    lateinit var binding: SplashBinding
    @JvmField
    var initialized = false
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * Scoped to the activity, so the same instance is shared with its other fragments and outlives
     * this fragment.
     */
    val firstViewModel: FlightViewModel by activityViewModels()

    companion object {
        // Substring match of the default time zone id against a fixed list: "Europe/Paris" gives
        // true, while "Europe/London" and "America/New_York" give false. It is read fresh on each
        // call.
        fun isEuropeanTimezone(): Boolean {
            val tzId = TimeZone.getDefault().id
            return tzId.contains("Asia/Famagusta") || tzId.contains("Asia/Nicosia") ||
                    tzId.contains("Atlantic/Reykjavik") || tzId.contains("Atlantic/Azores") ||
                    tzId.contains("Atlantic/Canary") || tzId.contains("Europe/Vienna") ||
                    tzId.contains("Europe/Brussels") || tzId.contains("Europe/Sofia") ||
                    tzId.contains("Europe/Zagreb") || tzId.contains("Europe/Prague") ||
                    tzId.contains("Europe/Copenhagen") || tzId.contains("Europe/Tallinn") ||
                    tzId.contains("Europe/Helsinki") || tzId.contains("Europe/Paris") ||
                    tzId.contains("Europe/Berlin") || tzId.contains("Europe/Athens") ||
                    tzId.contains("Europe/Budapest") || tzId.contains("Europe/Dublin") ||
                    tzId.contains("Europe/Rome") || tzId.contains("Europe/Riga") ||
                    tzId.contains("Europe/Vaduz") || tzId.contains("Europe/Vilnius") ||
                    tzId.contains("Europe/Luxembourg") || tzId.contains("Europe/Malta") ||
                    tzId.contains("Europe/Amsterdam") || tzId.contains("Europe/Oslo") ||
                    tzId.contains("Europe/Warsaw") || tzId.contains("Europe/Lisbon") ||
                    tzId.contains("Europe/Bucharest") || tzId.contains("Europe/Bratislava") ||
                    tzId.contains("Europe/Ljubljana") || tzId.contains("Europe/Madrid") ||
                    tzId.contains("Europe/Stockholm")
        }
    }

    val secondViewModel: BackStackViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment framework attaches the returned root.
        binding = SplashBinding.inflate(layoutInflater, null, false)

        activity?.let {
            val window = it.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (it.isDarkMode()) {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                } else {
                    // Unlike the settings screen, light mode here hides the navigation bar instead
                    // of giving it dark icons.
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = resources.getColor(R.color.theme_bg, null)
        }
        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the true set in onViewCreated, so ads are enabled only while this view
        // exists.
        InterstitialAdManager.adsEnabled = false
    }

    fun launchSplashWork() {
        // Dispatchers.IO in a standalone scope, so the task is not cancelled with this fragment's
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch(block = SplashIoTask(this, null))
    }

    fun playAnimationAndNavigate(activity: Activity) {
        binding.animationView.playAnimation()
        // A nonzero splashMode runs SplashModeTask, and zero runs SplashActivityTask with the
        // activity; both run on Main in lifecycleScope and are cancelled when the fragment is
        // destroyed.
        if (AppConfig.splashMode != 0) {
            lifecycleScope.launch(Dispatchers.Main, block = SplashModeTask(this, null))
        } else {
            lifecycleScope.launch(Dispatchers.Main, block = SplashActivityTask(activity, this, null))
        }
    }

    fun showInterstitialThenNavigate() {
        val activity = activity ?: return
        val prefs = AppConfig.sharedPreferences
        // Despite the name, this holds the "firstTimeShow" flag, which counts as true when never
        // written.
        val openCount = prefs.getBoolean("firstTimeShow", true)

        // Popping up to splashFragment inclusively removes the splash from the back stack, so Back
        // from the destination cannot return here.
        val options = NavOptions.Builder().apply {
            setPopUpTo(R.id.splashFragment, true)
        }.build()

        if (openCount) {
            val currentDestId =
                findNavController().currentBackStackEntry?.destination?.id
            // Navigation happens only while the splash is still the current destination; otherwise
            // the call does nothing.
            if (currentDestId == R.id.splashFragment) {
                // Onboarded users go straight to homeMapFragment without the ad check.
                if (AppConfig.isOnboarded) {
                        findNavController()
                            .navigate(R.id.homeMapFragment, null, options)
                } else {
                    val onComplete : () -> Unit = {
                        findNavController()
                            .navigate(R.id.homeMapFragment, null, options)
                    }

                    // The ad flow starts only when the premium check returns false and secondaryAd is
                    // loaded. In that case onComplete is handed to AdFlowCoroutine instead of
                    // being called here.
                    if (!PremiumPrefs(activity).isPremium() && InterstitialAdManager.secondaryAd != null) {
                        Log.i("InterstitialADTag", "showInterstitialSplash: called")
                        CoroutineScope(Dispatchers.IO).launch(block = AdFlowCoroutine(activity, onComplete, null))
                    } else {
                        onComplete()
                    }
                }
            }
        } else {
            // When firstTimeShow is false the target is mainFragment, and there is no
            // current-destination check.
            val onComplete : () -> Unit = {
                findNavController()
                    .navigate(R.id.mainFragment, null, options)
            }

            if (!PremiumPrefs(activity).isPremium() && InterstitialAdManager.secondaryAd != null) {
                Log.i("InterstitialADTag", "showInterstitialSplash: called")
                CoroutineScope(Dispatchers.IO).launch(block = AdFlowCoroutine(activity, onComplete, null))
            } else {
                onComplete()
            }

        }
    }

    fun checkBenefitsScreen() {
        // True only when the stored count is exactly 4.
        val isBenefitsScreenShown = AppConfig.sharedPreferences.getInt("openCount", 0) == 4
        Log.e(
            "isBenefitsScreenShown",
            "isBenefitsScreenShown: ${AppConfig.isOnboarded} , $isBenefitsScreenShown"
        )
        if (AppConfig.sharedPreferences.getInt("openCount", 0) == 4) {
            // The flag is always true at this point, because the launch is guarded by the same
            // condition.
            lifecycleScope.launch(block = BenefitsScreenTask(isBenefitsScreenShown, this, null))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Retrieve the session count from SharedPreferences
        val prefs = AppConfig.sharedPreferences
        // Read before incrementing, so sessionCount is the previous value: the first launch reads
        // 0 and writes 1, the second reads 1 and writes 2.
        val sessionCount = prefs.getInt("openCount", 0)

        // Increment the session count
        val newSessionCount = sessionCount + 1
        with(AppConfig.sharedPreferences.edit()) {
            putInt("openCount", newSessionCount)
            // apply() writes to disk in the background but updates the in-memory value at once, so
            // checkBenefitsScreen later in this method sees the new count; the fourth launch
            // writes 4 and qualifies.
            apply()
        }

        // Check if it's the second session
        if (sessionCount == 1) {
            // Generate a random external ID (e.g., UUID)
            val uuid = java.util.UUID.randomUUID().toString()

            // Runs only when the stored count was 1, and a fresh random id is generated each time
            // it runs.
            OneSignal.login(uuid)
        }


        val activity = activity
        val myAppConsent = ConsentHelper
        if (activity != null) {
            // Consent is requested only when online in a listed time zone, with 0 passed to the
            // callback; otherwise isOnboarded takes the premium status and the benefits check runs
            // directly.
            if (activity.isNetworkAvailable() && isEuropeanTimezone()){
                activity.let {
                    myAppConsent.getInstance(requireContext())
                        .requestConsent(requireActivity(), ConsentResultCallback(it, this, 0))
                }
            } else {
                AppConfig.isOnboarded = PremiumPrefs(activity).isPremium()
                checkBenefitsScreen()
            }
            launchSplashWork()
        }
        val viewModel = firstViewModel
        // Set here and cleared in onDestroyView.
        InterstitialAdManager.adsEnabled = true
        MainFragment.resetRequested = false
        trackScreen("splash_fragment")
        // Resets the map's shared position and camera state, and clears flightDetail, so later
        // screens start from this state.
        MapFragment.currentLatLng = LatLng(0.0, 0.0)
        MapFragment.lastCameraPosition = null
        AppConfig.flightDetail = null
        this.activity?.let {
            // Same consent condition, this time passing 1 to the callback; without consent
            // handling, the animation and navigation start directly.
            if (it.isNetworkAvailable() && isEuropeanTimezone()){
                myAppConsent.getInstance(requireContext())
                    .requestConsent(requireActivity(), ConsentResultCallback(it, this, 1))
            } else {
                AppConfig.isOnboarded = PremiumPrefs(it).isPremium()
                playAnimationAndNavigate(it)
            }
            launchSplashWork()
        }
        binding.animationView.addAnimatorListener(SplashAnimatorListener(this))
        // Registered already enabled and bound to viewLifecycleOwner, so it intercepts Back only
        // while this view exists.
        this.activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, SplashBackCallback(true, 0))
    }
}
