package app.flightmap

import E3.LanguageSelectCallback
import android.content.SharedPreferences
import androidx.core.content.edit
import com.gardarel.flightdetector.models.airport.AirportDetail
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight

/**
 * Process-wide state; only values written to sharedPreferences survive a restart.
 */
object AppConfig {
    var isFirstLaunch = true
    var maxRetries = 3
    var isDarkModeEnabled = true
    var maxPageCount = 3
    var minVersion = 1
    var premiumLevel = 0
    var isPremiumUser = false
    var flightDetail: FlightDetail? = null
    var airportDetail: AirportDetail? = null
    var refreshInterval = 1L
    var isNotificationEnabled = true
    var isAdsEnabled = true
    var isOnboarded = true
    /**
     * Must be assigned before any preference method is called, or access throws.
     */
    lateinit var sharedPreferences:SharedPreferences
    var isSyncEnabled = false
    var cachedFlightDetail: FlightDetail? = null

    var simpleFlightModel: SimpleFlight? = null
    /**
     * Callbacks default to no-ops so they can be invoked before anything registers.
     */
    var onTitleChanged:(String)->Unit = {}
    var onItemSelected: () -> Unit = {}
    fun savePreference(key: String?, value: String) {
        // edit() applies asynchronously by default.
        sharedPreferences.edit() { putString(key, value) }
    }
    fun getPreference(key: String?, defaultValue: String): String {
        // toString() turns a null result into the text "null".
        return sharedPreferences.getString(key, defaultValue).toString()
    }

    var primaryListener:LanguageSelectCallback? = null
    var secondaryListener:LanguageSelectCallback? = null

    var onRefresh:(Int)->Unit={}
    var onError:(String)->Unit = {}

    var onLoadStart:(String)->Unit = {}
    var onLoadFinish:()->Unit = {}
    var onScroll:()->Unit = {}
    var onSearch:()->Unit = {}
    var onSelect:()->Unit = {}
    var onDismiss:()->Unit = {}
    var onRetry:()->Unit = {}
    var onBack:()->Unit = {}
    var onConfirm:()->Unit = {}
    var onCancel:(String)->Unit = {}
    var onOpen:(String)->Unit = {}
    var onShow:()->Unit = {}
    var onHide:()->Unit = {}

    fun setPremiumOpen(i:Int){
        sharedPreferences.edit() { putInt("premiumOpen", i) }
    }
}
