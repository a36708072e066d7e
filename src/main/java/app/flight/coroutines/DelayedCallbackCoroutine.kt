/*
 * Waits 200 ms, then calls AppConfig.indexCallback with 2.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

suspend fun delayedCallbackCoroutine() {
    delay(200L)
    AppConfig.indexCallback(2)
}
