/*
 * Waits 200 ms, then calls AppConfig.onOpen with 1.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

private suspend fun delayedOneFlagTask() {
    delay(200)
    AppConfig.onOpen.invoke(1)
}
