/*
 * Holds process-wide app state in one object: plain flags, remote-config defaults, the flight,
 * airport and simple-flight models one screen sets for another to read, and callback slots one
 * screen assigns and another invokes. Only savePreference, getPreference, setPremiumOpen and the
 * two language wrappers persist anything, through sharedPreferences, which must be assigned first.
 * Most members lower down are aliases whose getters and setters go straight to one field above, so
 * a write through any alias is seen through all the others. Each callback slot holds one handler
 * at a time, and assigning replaces the previous one.
 */
package app.flightmap

import E3.LanguageSelectCallback
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.gardarel.flightdetector.models.airport.AirportDetail
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight

/**
 * Kotlin object with one instance per process, so every value not written to sharedPreferences
 * goes back to the initializer shown here after a process restart.
 */
object AppConfig {
    @JvmField
    var isFirstLaunch = true
    @JvmField
    var maxRetries = 3
    @JvmField
    var isDarkModeEnabled = true
    @JvmField
    var maxPageCount = 3
    @JvmField
    var minVersion = 1
    @JvmField
    var premiumLevel = 0
    /** The one purchase state (billing.BillingManager): false until Play Billing reports a purchase. */
    val isPremiumUser: Boolean @JvmStatic get() = billing.BillingManager.isPremium
    /**
     * Backing field for nine aliases, selectedFlight through selection; setting any of them sets
     * this field, which is separate from cachedFlightDetail.
     */
    @JvmField
    var flightDetail: FlightDetail? = null
    @JvmField
    var airportDetail: AirportDetail? = null
    @JvmField
    var refreshInterval = 1L
    @JvmField
    var isNotificationEnabled = true
    @JvmField
    var isAdsEnabled = true
    @JvmField
    var isOnboarded = false
    /**
     * lateinit: any preference call made before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences:SharedPreferences
    @JvmField
    var isSyncEnabled = false
    /**
     * Backing field for eight aliases, currentFlightDetail through selectedTo, so
     * currentFlightDetail reads this field while cachedFlight reads flightDetail.
     */
    @JvmField
    var cachedFlightDetail: FlightDetail? = null

    /**
     * Backing field for ten aliases, simpleFlight through selectedDate.
     */
    @JvmField
    var simpleFlightModel: SimpleFlight? = null
    /**
     * Callback slots default to empty lambdas, so invoking one before a screen assigns it does
     * nothing; for the Any?-returning types the default yields Unit.
     */
    @JvmField
    var onTitleChanged:(Int)->Any? = {}
    @JvmField
    var onItemSelected: () -> Unit = {}
    /**
     * The core-ktx edit block ends with apply, so the value can be read from memory at once while
     * the disk write finishes later.
     */
    fun savePreference(key: String?, value: String) {
        sharedPreferences.edit() { putString(key, value) }
    }
    /**
     * getString returns defaultValue when the key is absent and throws ClassCastException if the
     * key holds a non-String; toString() turns the platform String? into String.
     */
    fun getPreference(key: String?, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue).toString()
    }

    /**
     * Both listeners stay null until assigned; secondaryListener is also read as languageCallback
     * and onListChanged.
     */
    @JvmField
    var primaryListener:LanguageSelectCallback? = null
    @JvmField
    var secondaryListener:LanguageSelectCallback? = null

    /**
     * Single slot behind onBoundsChanged and nearbyListener (read-write) and boundsCallback and
     * visibleBoundsListener (read-only): if the map sets nearbyListener after another screen set
     * onBoundsChanged, only the map's handler remains.
     */
    @JvmField
    var onRefresh:(LatLngBounds?)->Any? = {}
    @JvmField
    var onError:(String)->Unit = {}

    /**
     * Read through eight read-only getters (onOpen, pageSelector, onDelay, onDelayed,
     * indexCallback, indexListener, positionCallback, searchAction), so it can be replaced only by
     * assigning onLoadStart itself.
     */
    @JvmField
    var onLoadStart:(Int)->Any? = {}
    @JvmField
    var onLoadFinish:()->Unit = {}
    @JvmField
    var onScroll:()->Unit = {}
    @JvmField
    var onSearch:()->Unit = {}
    @JvmField
    var onSelect:()->Unit = {}
    @JvmField
    var onDismiss:()->Unit = {}
    @JvmField
    var onRetry:()->Unit = {}
    @JvmField
    var onBack:()->Unit = {}
    @JvmField
    var onConfirm:()->Unit = {}
    @JvmField
    var onCancel:(Int)->Any? = {}
    /**
     * Getter without a backing field, evaluated on every read, so it returns whatever onLoadStart
     * holds at that moment; each val alias below works the same way.
     */
    val onOpen get() = onLoadStart
    @JvmField
    var onShow:()->Any? = {}
    /**
     * Read as onFilterButtonClicked, onMapRequested and openPremium, so one assignment here sets
     * the handler all three return.
     */
    @JvmField
    var onHide:()->Any? = {}

    /** Remote-config values, with their defaults until a fetch sets them. */
    @JvmField
    var splashMode = 0
    @JvmField
    var nativeAdType = 2
    @JvmField
    var offerType = 1L
    @JvmField
    var weeklyVariant = 1L
    @JvmField
    var delaySeconds = 3L
    @JvmField
    var offerDelaySeconds = 3L
    @JvmField
    var showOnBoardingAd = true
    @JvmField
    var showSecondIntroAd = true
    /** The map's AR sheet opens AR for a premium user only. */
    val isArEnabled get() = isPremiumUser
    /** Live map: poll /api/live_flights instead of the web socket. */
    @JvmField
    var usePolling = false
    /** Names the live map (MapFragment, as utils.AppState) uses for values kept above. */
    val isAdsRemoved get() = isPremiumUser
    var onBoundsChanged: (LatLngBounds?) -> Any? get() = onRefresh; set(value) { onRefresh = value }
    /**
     * onFilterSelected, onLocation and resultListener all write onLocationReceived, so whichever
     * is assigned last is what every one of them returns.
     */
    var onFilterSelected: (LatLng) -> Any? get() = onLocationReceived; set(value) { onLocationReceived = value }
    var onLocation: (LatLng) -> Any? get() = onLocationReceived; set(value) { onLocationReceived = value }
    var onMapAction: Any? get() = mapListener; set(value) { mapListener = value }
    /** Runs when location access becomes available on the nearby screen. */
    @JvmField
    var onLocationReady: () -> Any? = {}
    @JvmField
    var weatherEnabled = true

    /**
     * Also read, without a setter, as onLocationFound; fragmentCallback does the same read-write
     * forwarding for onNoInternet.
     */
    @JvmField
    var onLocationReceived:(LatLng)->Any? = {}
    @JvmField
    var onNoInternet:(Any?)->Any? = {}
    @JvmField
    var onReady:(Any?)->Any? = {}
    @JvmField
    var valueCallback:(Any?)->Any? = {}
    /** The map's AR answer and locked-filter close for a free user, after a premium source is set: opens premium, as onHide does. */
    val onFilterButtonClicked get() = onHide
    /** The search screen's AR card for a free user: opens premium, as onHide does. */
    val onMapRequested get() = onHide
    @JvmField
    var delayedAction:()->Any? = {}
    @JvmField
    var rateUsAction:()->Any? = {}
    /**
     * runStage0 and runStage2 return homeCallback and itemsCallback, while runStage1 is its own
     * field, so the three stages are set under three different names.
     */
    @JvmField
    var homeCallback:()->Any? = {}
    @JvmField
    var itemsCallback:()->Any? = {}
    @JvmField
    var runStage1:()->Any? = {}
    @JvmField
    var dispatchHandler:Any? = null
    /** The nearby list's bounds handler: the map reports the bounds around the user's position through onRefresh. */
    var nearbyListener: (LatLngBounds?) -> Any? get() = onRefresh; set(value) { onRefresh = value }
    @JvmField
    var mapListener:Any? = null
    @JvmField
    var backNavigable:Any? = null

    /**
     * Stores i as an Int under "premiumOpen", applied asynchronously like savePreference.
     */
    fun setPremiumOpen(i:Int){
        sharedPreferences.edit() { putInt("premiumOpen", i) }
    }

    // The same values under the other names callers use (one value each, read and written through these).
    var selectedFlight: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var selectedFlightDetail: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var currentFlight: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var cachedFlight: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var flightRouteModel: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var selectedFlightId: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var selectedFrom: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var selectedItem: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var selection: FlightDetail? get() = flightDetail; set(value) { flightDetail = value }
    var currentFlightDetail: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var fallbackFlight: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var lastFlight: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var cachedFlightTrack: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var cachedTrack: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var flightPlanModel: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var selectedFlightData: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var selectedTo: FlightDetail? get() = cachedFlightDetail; set(value) { cachedFlightDetail = value }
    var simpleFlight: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var cachedSimpleFlight: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var currentSimpleFlight: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var selectedSimpleFlight: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var fallbackSimpleFlight: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var cachedFlightInfo: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var cachedDetails: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var flightStatusModel: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var selectedFlightListener: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var selectedDate: SimpleFlight? get() = simpleFlightModel; set(value) { simpleFlightModel = value }
    var selectedAirport: AirportDetail? get() = airportDetail; set(value) { airportDetail = value }
    /**
     * isPremium, adsRemoved and adsDisabled follow isPremiumUser and cannot be set; adsAllowed
     * follows the separate isAdsEnabled flag, so a premium user with the default isAdsEnabled=true
     * reads adsRemoved=true and adsAllowed=true together.
     */
    val isPremium get() = isPremiumUser
    val adsRemoved get() = isPremiumUser
    val adsDisabled get() = isPremiumUser
    val adsAllowed get() = isAdsEnabled
    val pageSelector get() = onLoadStart
    val onDelay get() = onLoadStart
    val onDelayed get() = onLoadStart
    val indexCallback get() = onLoadStart
    val indexListener get() = onLoadStart
    val positionCallback get() = onLoadStart
    val searchAction get() = onLoadStart
    val languageCallback get() = secondaryListener
    val onListChanged get() = secondaryListener
    val boundsCallback get() = onRefresh
    val visibleBoundsListener get() = onRefresh
    val onLocationFound get() = onLocationReceived
    var resultListener: (LatLng) -> Any? get() = onLocationReceived; set(value) { onLocationReceived = value }
    var fragmentCallback: (Any?) -> Any? get() = onNoInternet; set(value) { onNoInternet = value }
    val openPremium get() = onHide
    val runStage0 get() = homeCallback
    val runStage2 get() = itemsCallback
    /**
     * Same storage and keys as getPreference and savePreference: a language saved under key "x" is
     * what getPreference("x", ...) returns.
     */
    fun getSavedLanguage(key: String?, defaultValue: String) = getPreference(key, defaultValue)
    fun saveLanguage(key: String?, value: String) = savePreference(key, value)
}
