/*
 * Calls AppViewModelFactory.repository once and discards the result. Being suspend, it must run
 * inside a coroutine.
 */
package com.gardarel.flightdetector.hilt

import android.app.Application
import app.flights.vm.AppViewModelFactory

/** Startup work off the main thread: builds the app-wide repository (its databases) before the first screen asks for it. */
suspend fun startupBlock(application: Application) {
    AppViewModelFactory.repository(application)
}
