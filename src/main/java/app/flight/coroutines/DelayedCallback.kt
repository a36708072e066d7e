/*
 * Waits 200 milliseconds without blocking, then calls AppConfig.onDelayed with 1.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

suspend fun delayedCallback() {
    delay(200)
    AppConfig.onDelayed(1)
}
