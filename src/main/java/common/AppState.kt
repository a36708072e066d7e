package common

import app.flightmap.AppConfig

/** Saved-screen view of the app-wide state held in AppConfig. */
object AppState {
    /** Ads are off for a premium user. */
    val adsRemoved: Boolean get() = AppConfig.isPremiumUser
    /** Lets other screens switch the saved screen to its first tab. */
    var savedScreenListener: () -> Unit by AppConfig::onSelect
    /** Lets other screens switch the saved screen to its second tab. */
    var flightSelectedListener: () -> Unit by AppConfig::onItemSelected
}
