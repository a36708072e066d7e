/*
 * Thin top-level functions that only forward to app.flightmap helpers and AppConfig.
 */
package common

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import app.flightmap.AppConfig
import app.flightmap.BackNavigable
import app.flightmap.setDebouncedClickListener as debounced

/** Names the shopping paywall uses for the app.flightmap helpers and AppConfig values. */
fun isDarkMode(context: Context) = app.flightmap.isDarkMode(context)

/**
 * Forwards to BackNavigable.launchAction and adds no checks of its own.
 */
fun BackNavigable.navigateSafely(id: Int) = launchAction(id)

/**
 * The import alias lets this extension share its name without calling itself.
 */
fun View.setDebouncedClickListener(debounceTime: Long, action: () -> Unit) = debounced(debounceTime, action)

fun setPremiumOpen(i: Int) = AppConfig.setPremiumOpen(i)

/**
 * Read from AppConfig afresh on each access.
 */
val sharedPreferences: SharedPreferences get() = AppConfig.sharedPreferences
