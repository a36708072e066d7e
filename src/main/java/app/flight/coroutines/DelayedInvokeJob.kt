/*
 * Waits 200 ms, then calls the shared position callback with 0.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

suspend fun delayedInvokeJob() {
    delay(200)
    AppConfig.positionCallback.invoke(0)
}
