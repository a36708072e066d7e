/*
 * Waits 200 ms, then calls AppConfig.onDelay with 1.
 */
package app.flights2

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

suspend fun notifyDelayedOneAlt() {
    delay(200)
    AppConfig.onDelay(1)
}
