/*
 * Sets up the process at start: saves the private preferences on AppConfig, applies the saved
 * night mode, gives any non-main process its own WebView data directory, then starts the app, push
 * and ads initializers. startupBlock runs on an IO coroutine, so onCreate returns without waiting
 * for it.
 */
package com.gardarel.flightdetector.hilt

import ads.AdsInitializer
import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.onesignal.OneSignal
import app.flightmap.AppConfig
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.AppInitializer

@HiltAndroidApp
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        val prefs = getSharedPreferences("FLIGHTS_PREFS", MODE_PRIVATE)
        // Assigned before AppInitializer.init and startupBlock run, so both can read it.
        AppConfig.sharedPreferences = prefs

        // If the key is missing, the default of false selects light mode.
        if (prefs.getBoolean("isDark", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Secondary processes get their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (getPackageName() != getProcessName()) {
                val processName = getProcessName()
                WebView.setDataDirectorySuffix(processName)
            }
        }

        AppInitializer.init(this)
        CoroutineScope(Dispatchers.IO).launch {
            startupBlock(this@MyApplication)
        }

        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        AdsInitializer(this)
    }
}
