package utils

import app.flightmap.AppConfig

object Constants {
    /** The app's preferences (AppConfig's). */
    val sharedPreferences get() = AppConfig.sharedPreferences

    /** Which app shortcut opened MainActivity: 1 uninstall, 2 feedback, 0 none. */
    @JvmField
    var SHOW_COUNT_FULL_SCREEN_AD_NEW = 0
}
