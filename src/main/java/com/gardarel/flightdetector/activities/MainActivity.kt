/*
 * Hosts a NavHostFragment and exposes public members: lazily decoded map marker bitmaps (also
 * under alias names), seven string lists and a Firebase Analytics handle. Before any of that,
 * attachBaseContext applies the language stored in shared preferences. onCreate then sets inset
 * padding, connects billing whose purchase callbacks recreate the activity, starts the immediate
 * Play update check, publishes launcher shortcuts and starts SDK setup. On a fresh launch it also
 * schedules eleven daily reminder alarms. Shortcut extras set a full-screen ad counter in
 * Constants, and a new intent is also passed to the NavController as a deep link.
 */
package com.gardarel.flightdetector.activities

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.flightmap.rateApp
import billing.BillingConfig
import com.gardarel.flightdetector.BuildConfig
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.helpers.AlarmReceiver
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.datepicker.PremiumPrefs
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import databinding.DialogThanksRateBinding
import guard.startup.StartupGuard
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import protect.runtime.ProcessGuard
import purchases.BillingConnector
import state.AppState
import utils.Constants
import utils.LocaleHelper

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Inflated on first read; onCreate reads it in setContentView, so the view tree exists from
     * then on.
     */
    val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate from the nav host fragment; reading it earlier, for example from a
     * processIntent call before onCreate finishes, throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    /**
     * Each marker icon is decoded from its drawable once, on first read, and the same
     * BitmapDescriptor is returned on every later read for the life of this activity instance.
     */
    val iconLarge by lazy {
        BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_plane_large))
    }
    /**
     * Each list is created empty on first read and lives only as long as this activity instance,
     * so a recreate(), as after a purchase, starts them empty again.
     */
    val favoriteListA by lazy { mutableListOf<String>() }
    val favoriteListB by lazy { mutableListOf<String>() }
    val favoriteListC by lazy { mutableListOf<String>() }
    val favoriteListD by lazy { mutableListOf<String>() }
    val favoriteListE by lazy { mutableListOf<String>() }
    val favoriteListF by lazy { mutableListOf<String>() }
    val favoriteListG by lazy { mutableListOf<String>() }
    /**
     * FirebaseAnalytics.getInstance is deferred until the first logged event.
     */
    val analytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Most marker types come as a pair: a normal bitmap and a "_selected" variant from a separate
     * drawable.
     */
    val iconAirliner by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_airliner)) }
    val iconAirlinerSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_airliner_selected)) }
    val iconJet by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_jet)) }
    val iconJetSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_jet_selected)) }
    val iconTurboprop by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_turboprop)) }
    val iconTurbopropSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_turboprop_selected)) }
    val iconPropeller by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_propeller)) }
    val iconPropellerSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_propeller_selected)) }
    val iconHelicopter by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_helicopter)) }
    val iconHelicopterSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_helicopter_selected)) }
    val iconGlider by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_glider)) }
    val iconGliderSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_glider_selected)) }
    val iconBalloon by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_balloon)) }
    val iconBalloonSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_balloon_selected)) }
    val iconMilitary by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_military)) }
    val iconMilitarySelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_military_selected)) }
    val iconCargo by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_cargo)) }
    /**
     * Backs smallMarkerIcon(), defaultIcon() and a320Icon, so all three yield the same descriptor.
     */
    val iconSmall by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_plane_small)) }
    val iconCargoSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_cargo_selected)) }
    val iconBusinessJet by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_business_jet)) }
    val iconBusinessJetSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_business_jet_selected)) }
    val iconFighter by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_fighter)) }
    val iconFighterSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_fighter_selected)) }
    val iconDrone by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_drone)) }
    val iconDroneSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_drone_selected)) }
    val iconWidebody by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_widebody)) }
    val iconWidebodySelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_widebody_selected)) }
    val iconRegional by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_regional)) }
    val iconRegionalSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_regional_selected)) }
    val iconSeaplane by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_seaplane)) }
    val iconSeaplaneSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_seaplane_selected)) }
    val iconUltralight by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_ultralight)) }
    val iconUltralightSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_ultralight_selected)) }
    val iconGroundVehicle by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_ground_vehicle)) }
    val iconGroundVehicleSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_ground_vehicle_selected)) }
    val iconAirport by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_airport)) }
    val iconAirportSelected by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_airport_selected)) }
    val iconDeparture by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_departure)) }
    val iconArrival by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_arrival)) }
    val iconUserLocation by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_user_location)) }
    val iconSatellite by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_satellite)) }
    val iconFlightPath by lazy { BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.ic_flight_path)) }

    /**
     * Runs before onCreate, so every resource lookup in the activity, including the strings used
     * for shortcut labels, sees the chosen language.
     */
    override fun attachBaseContext(context: Context) {

        // super.attachBaseContext may run only once; the catch calls it again only when
        // baseContext is still null, meaning the failure came before the wrapped context was
        // attached.
        try {
            val currentLocale = Locale.getDefault()
            var defaultLanguage = currentLocale.language.toString()

            // The preference stored under key "en" holds the chosen language; when nothing is
            // stored, the device language from Locale.getDefault() is kept.
            defaultLanguage = Constants.sharedPreferences.getString("en", defaultLanguage).toString()

            // Attaches the context wrapped by LocaleHelper, then also sets the locale on
            // baseContext's own resources configuration.
            super.attachBaseContext(LocaleHelper.wrap(context, defaultLanguage))
            val locale = Locale(defaultLanguage)
            val resources = baseContext.resources
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)

        } catch (e: Exception) {
            // The activity must still get a base context when the locale could not be applied.
            if (baseContext == null) super.attachBaseContext(context)
        }


    }

    /**
     * Returns the shared iconSmall descriptor, decoding it on the first call.
     */
    fun smallMarkerIcon(): BitmapDescriptor {
        return iconSmall
    }

    /**
     * Example: "Flight Detail" becomes "flight_detail", which is used both as the event name and
     * as the single bundle key and its value. Any exception from formatting or logging is
     * swallowed, so a bad name never reaches the caller.
     */
    fun logAnalyticsEvent(value: String) {

        try {
            val id = value
                .lowercase(Locale.getDefault())
                .replace(' ', '_')
                .trim()
            val bundle = Bundle()
            bundle.putString(id, id)
            analytics.logEvent(id, bundle)

        } catch (e: Exception) {
        }
    }

    /** After the interstitial shown on leaving the saved screen: the rate prompt, as after leaving flight detail. */
    fun onGranted() = showRateDialog()

    /**
     * Shows the thanks-and-rate dialog; the rate button goes through rate(), which dismisses the
     * dialog before opening the rating flow, and the other button only dismisses it.
     */
    fun showRateDialog() {

        val dialogBinding = DialogThanksRateBinding.inflate(layoutInflater)

        val noRateBtn = dialogBinding.thanksDialogNoRateBtn

        val rateBtn = dialogBinding.thanksDialogRateBtn


        val layoutRes = dialogBinding.root

        val builder =
            AlertDialog.Builder(this, R.style.MyCustomDialogTheme).setView(layoutRes)

        val dialog = builder.create()
        // 0.toDrawable() is a ColorDrawable of color 0, fully transparent, so only the inflated
        // layout is drawn and not the theme's window background.
        dialog.window?.setBackgroundDrawable(0.toDrawable())

        dialog.setCancelable(true)
        // The click listeners are set after show(); the buttons come from the inflated binding, so
        // they already exist and receive the listeners.
        dialog.show()

        rateBtn.setOnClickListener {
            rate(dialog)
        }

        noRateBtn.setOnClickListener {
            dialog.dismiss()
        }

    }

    /**
     * Only results for RE_CODE, the request code passed to the immediate update flow in
     * checkForAppUpdate, are handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RE_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                // Any result other than RESULT_OK, such as the user backing out, runs the update
                // check again, which relaunches the immediate flow while the update is still
                // available.
                checkForAppUpdate()
            }

            if (resultCode == Activity.RESULT_OK) {

                try {
                    // After a successful update the activity restarts itself as a new task with
                    // CLEAR_TOP and finishes this instance; a failure to start it is ignored.
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // ProcessGuard and StartupGuard are called before super.onCreate, ahead of any view or
        // fragment setup.
        ProcessGuard.process(this)
        StartupGuard.start(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Pads the root by the system bar insets, so content stays clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // onSaveInstanceState always stores ISRECREATEDARG as true, so alarms are scheduled only
        // on a fresh launch and not after rotation or recreate().
        if (savedInstanceState == null || !savedInstanceState.getBoolean(ISRECREATEDARG, false)) {
            lifecycleScope.launch(Dispatchers.IO) {
                doExtraWork()
            }
        }

        // The layout must contain this fragment id as a NavHostFragment, or the non-null cast
        // throws.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bank) as NavHostFragment
        navController = navHostFragment.navController
        val app_adMob = BillingConnector(this)

        // The product and subscription IDs and isConfigured are put into BillingConfig before the
        // first connect() call, so they are in place when connecting starts.
        arrayListOf("flymat_sub").also {
            BillingConfig.subscriptionIds.addAll(it)
        }
        arrayListOf("life_time", "lifetime_25_off", "lifetime_50_off").also {
            BillingConfig.inAppProductIds.addAll(it)
        }

        BillingConfig.isConfigured = true
        app_adMob.connect()
        checkForAppUpdate()
        val app_adMobRewarded = BillingConnector(this)
        // Both callbacks may run off the main thread, so recreate() is posted with runOnUiThread.
        // The activity then rebuilds, and its views read purchase state again.
        BillingConfig.onPurchaseRestored = {
            runOnUiThread { recreate() }
        }
        app_adMobRewarded.connect()
        val app_adMobInterstitial = BillingConnector(this)
        BillingConfig.onPurchaseCompleted = {
            runOnUiThread { recreate() }
        }
        app_adMobInterstitial.connect()

        // Launcher shortcuts exist from API 25; below that this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager =
                getSystemService(ShortcutManager::class.java)

            // Each shortcut relaunches this activity as a fresh task (NEW_TASK or CLEAR_TASK)
            // carrying a boolean extra that onCreate or processIntent reads.
            val shortcutUninstall =
                ShortcutInfo.Builder(this, "uninstall")
                    .setShortLabel(getString(R.string.uninstall))
                    .setLongLabel(getString(R.string.fullyremoveapp))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_uninstall))
                    .setIntent(Intent(this, MainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("from_uninstall", true)
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    .build()

            val shortcutFeedback =
                ShortcutInfo.Builder(this, "feedback")
                    .setShortLabel(getString(R.string.feedback))
                    .setLongLabel(getString(R.string.feedbackmessage))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_feedback))
                    .setIntent(Intent(this, MainActivity::class.java).apply {
                        action = Intent.ACTION_VIEW
                        putExtra("from_feedback", true)
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    .build()

            // Assigning dynamicShortcuts replaces the whole dynamic set, so each launch
            // republishes exactly these two.
            shortcutManager.dynamicShortcuts = arrayListOf(shortcutUninstall, shortcutFeedback)
        }

        // This scope is not tied to the activity lifecycle, so the SDK setup keeps running even if
        // the activity is destroyed first.
        CoroutineScope(Dispatchers.Default).launch {
            initializeSdks(this@MainActivity)
        }

        val intent = intent
        intent?.let { ehIntent ->

            val fromUninstall = ehIntent.getBooleanExtra("from_uninstall", false)
            // If both extras were true, the feedback value 2 wins because it is checked last.
            if (fromUninstall) {
                Constants.SHOW_COUNT_FULL_SCREEN_AD_NEW = 1
            }

            val fromFeedback = ehIntent.getBooleanExtra("from_feedback", false)
            if (fromFeedback) {
                Constants.SHOW_COUNT_FULL_SCREEN_AD_NEW = 2
            }
        }
    }

    /**
     * getIntent() is not updated here, so onCreate's extras logic only ever sees the original
     * intent, and new intents are handled by processIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { ehIntent ->
            lifecycleScope.launch(Dispatchers.Main) {
                processIntent(ehIntent)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // AppState.debug is true exactly while the activity is paused and false while it is
        // resumed.
        AppState.debug = true
    }

    override fun onResume() {
        super.onResume()
        AppState.debug = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to tell a restored instance from a fresh launch.
        outState.putBoolean(ISRECREATEDARG, true)
    }

    /**
     * Starts an immediate in-app update only when one is available and that type is allowed; the
     * result returns through onActivityResult with RE_CODE.
     */
    fun checkForAppUpdate() {

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Checks that the platform will allow the specified type of update.

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {

                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    RE_CODE,
                )

            }
        }.addOnFailureListener {

            // On failure nothing is retried; the message is logged only in debug builds.
            try {
                if (BuildConfig.DEBUG) {
                    Log.d("zzzz", "error ${it.message} ")
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /** Shows the cached interstitial, if one is loaded and allowed; [tag] names the place in analytics. */
    fun showInterstitial(tag: String) {
        // The tag is logged as an analytics event before the ad is shown, whether or not an ad is
        // actually ready.
        logAnalyticsEvent(tag)
        // The completion lambda is empty, so nothing runs here after the ad closes.
        InterstitialAdManager.showAd(this, getString(R.string.interstitial_id), false, false) {}
    }

    /** Starts loading an interstitial for [tag]'s screen (nothing when one is cached or loading). */
    fun loadInterstitialAd(tag: String) {
        InterstitialAdManager.loadAd(this, getString(R.string.interstitial_id))
    }

    /** After an ad or a purchase: the ad-free flag follows the premium state again. */
    fun refreshState() {
        AppConfig.isOnboarded = PremiumPrefs(this).isPremium()
    }

    /**
     * Dismisses first, so the dialog is gone before the rating flow takes over.
     */
    fun rate(dialog: AlertDialog) {
        dialog.dismiss()
        rateApp(this)
    }

    /** Fresh-launch work: schedules the reminder notifications (AlarmReceiver codes 1 to 11), one a day. */
    suspend fun doExtraWork() {
        // Returns without scheduling when no AlarmManager is available. Example: code 3 fires at
        // now plus 3 × INTERVAL_DAY, three days out, and code 11 fires eleven days out.
        val alarmManager = getSystemService(AlarmManager::class.java) ?: return
        for (code in 1..11) {
            // The "requestCodee" extra tells AlarmReceiver which of the eleven alarms fired.
            val intent = Intent(this, AlarmReceiver::class.java).putExtra("requestCodee", code)
            // The request code equals the alarm code, so a later fresh launch updates the same
            // eleven PendingIntents and reschedules them from the new time instead of adding more.
            val pending = PendingIntent.getBroadcast(
                this, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + code * AlarmManager.INTERVAL_DAY, pending)
        }
    }

    /** A new intent for the running activity: shortcut extras as in onCreate, then any navigation deep link it carries. */
    suspend fun processIntent(intent: Intent) {
        if (intent.getBooleanExtra("from_uninstall", false)) {
            Constants.SHOW_COUNT_FULL_SCREEN_AD_NEW = 1
        }
        if (intent.getBooleanExtra("from_feedback", false)) {
            Constants.SHOW_COUNT_FULL_SCREEN_AD_NEW = 2
        }
        // handleDeepLink returns false when the intent carries no matching link; the result is not
        // used, so ordinary intents leave navigation unchanged.
        navController.handleDeepLink(intent)
    }

    // logAnalyticsEvent, analytics and the marker icons under the other names callers use (the icons as Lazy, as they read them).
    fun logEvent(value: String) = logAnalyticsEvent(value)
    /**
     * trackEvent and navigateTo only log an analytics event; navigateTo does not touch
     * navController.
     */
    fun trackEvent(value: String) = logAnalyticsEvent(value)
    fun navigateTo(value: String) = logAnalyticsEvent(value)
    val firebaseAnalytics get() = analytics
    fun defaultIcon(): BitmapDescriptor = smallMarkerIcon()
    /**
     * Reading .value on any of these aliases triggers the decode of the backing icon on first use.
     * Several aliases share one bitmap, such as the five that point at iconWidebody.
     */
    @JvmField val helicopterIcon: Lazy<BitmapDescriptor> = lazy { iconHelicopter }
    @JvmField val militaryJetIcon: Lazy<BitmapDescriptor> = lazy { iconMilitary }
    @JvmField val gliderIcon: Lazy<BitmapDescriptor> = lazy { iconGlider }
    @JvmField val lightPistonIcon: Lazy<BitmapDescriptor> = lazy { iconPropeller }
    @JvmField val lightTwinIcon: Lazy<BitmapDescriptor> = lazy { iconPropeller }
    @JvmField val businessJetIcon: Lazy<BitmapDescriptor> = lazy { iconBusinessJet }
    @JvmField val turbopropIcon: Lazy<BitmapDescriptor> = lazy { iconTurboprop }
    @JvmField val narrowBodyIcon: Lazy<BitmapDescriptor> = lazy { iconAirliner }
    @JvmField val regionalJetIcon: Lazy<BitmapDescriptor> = lazy { iconRegional }
    @JvmField val bae146Icon: Lazy<BitmapDescriptor> = lazy { iconRegional }
    @JvmField val b737Icon: Lazy<BitmapDescriptor> = lazy { iconAirliner }
    @JvmField val b757Icon: Lazy<BitmapDescriptor> = lazy { iconAirliner }
    @JvmField val widebodyTwinIcon: Lazy<BitmapDescriptor> = lazy { iconWidebody }
    @JvmField val a300Icon: Lazy<BitmapDescriptor> = lazy { iconWidebody }
    @JvmField val trijetIcon: Lazy<BitmapDescriptor> = lazy { iconJet }
    @JvmField val quadJetWidebodyIcon: Lazy<BitmapDescriptor> = lazy { iconWidebody }
    @JvmField val b777Icon: Lazy<BitmapDescriptor> = lazy { iconWidebody }
    @JvmField val heavyCargoIcon: Lazy<BitmapDescriptor> = lazy { iconCargo }
    @JvmField val a380Icon: Lazy<BitmapDescriptor> = lazy { iconWidebody }
    @JvmField val a225Icon: Lazy<BitmapDescriptor> = lazy { iconCargo }
    @JvmField val droneIcon: Lazy<BitmapDescriptor> = lazy { iconDrone }
    @JvmField val satelliteIcon: Lazy<BitmapDescriptor> = lazy { iconSatellite }
    @JvmField val groundIcon: Lazy<BitmapDescriptor> = lazy { iconGroundVehicle }
    @JvmField val groundVehicleIcon: Lazy<BitmapDescriptor> = lazy { iconGroundVehicle }
    /**
     * a320Icon uses iconSmall, the same descriptor as defaultIcon(), not the airliner icon.
     */
    @JvmField val a320Icon: Lazy<BitmapDescriptor> = lazy { iconSmall }
    /**
     * highlightIcon and normalIcon form the selected and normal pair for the helicopter bitmaps.
     */
    @JvmField val highlightIcon: Lazy<BitmapDescriptor> = lazy { iconHelicopterSelected }
    @JvmField val normalIcon: Lazy<BitmapDescriptor> = lazy { iconHelicopter }

    /**
     * Returns the lazily decoded ic_plane_large descriptor.
     */
    fun largeMarkerIcon(): BitmapDescriptor {
        return iconLarge
    }

    companion object {
        const val FEEDBACK = 0
        /**
         * Shared by the update flow and onActivityResult; changing it in one place only breaks the
         * restart-after-update loop.
         */
        private const val RE_CODE = 1000
        /**
         * Bundle key written in onSaveInstanceState and checked in onCreate.
         */
        private const val ISRECREATEDARG = "isRecreated"
    }
}
