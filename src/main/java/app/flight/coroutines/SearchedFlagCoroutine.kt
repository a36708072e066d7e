/*
 * Sets the "searchedFlight" preference to true, written asynchronously by apply().
 */
package app.flight.coroutines

import app.flightmap.AppConfig

suspend fun searchedFlagCoroutine() {
    AppConfig.sharedPreferences.edit().putBoolean("searchedFlight", true).apply()
}
