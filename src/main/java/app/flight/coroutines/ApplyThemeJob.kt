/*
 * Waits 250 ms, then saves the chosen theme under the "isDark" preference and switches the
 * app-wide night mode to match. The preference is written with apply, which saves asynchronously,
 * so it may not be on disk yet when the mode changes.
 */
package app.flight.coroutines

import androidx.appcompat.app.AppCompatDelegate
import app.flightmap.AppConfig
import kotlinx.coroutines.delay

suspend fun applyThemeJob(isDark: Boolean) {
    delay(250)
    if (isDark) {
        val sharedPreferences = AppConfig.sharedPreferences
        val editor = sharedPreferences.edit()
        editor.putBoolean("isDark", true)
        editor.apply()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
        val sharedPreferences = AppConfig.sharedPreferences
        val editor = sharedPreferences.edit()
        editor.putBoolean("isDark", false)
        editor.apply()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
