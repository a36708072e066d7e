package utils

import androidx.core.content.edit
import app.flightmap.AppConfig

/** AppConfig's preference helpers ("FLIGHTS_PREFS") under the name the languages and marketing screens use. */
object PrefsManager {
    val sharedPreferences get() = AppConfig.sharedPreferences
    val isOnboarded get() = AppConfig.isOnboarded

    fun getPreference(key: String, defaultValue: String) = AppConfig.getPreference(key, defaultValue)

    fun setPreference(key: String, value: String) = AppConfig.savePreference(key, value)

    fun setPreference(key: String, value: Boolean) = AppConfig.sharedPreferences.edit { putBoolean(key, value) }
}
