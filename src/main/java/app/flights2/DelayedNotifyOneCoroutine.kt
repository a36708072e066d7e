/*
 * Suspends for 200 ms, then passes 1 to AppConfig.onDelay.
 */
package app.flights2

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

suspend fun notifyDelayedOne() {
    delay(200)
    AppConfig.onDelay(1)
}
