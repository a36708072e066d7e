/*
 * After a 200 ms delay, invokes AppConfig's cancel callback with 0.
 */
package app.flight.coroutines

import kotlinx.coroutines.delay
import app.flightmap.AppConfig

suspend fun runDelayedCallCoroutine() {
    delay(200L)
    AppConfig.onCancel.invoke(0)
}
