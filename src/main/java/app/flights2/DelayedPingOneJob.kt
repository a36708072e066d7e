/*
 * Waits 200 milliseconds, then passes 1 to AppConfig's page selector.
 */
package app.flights2

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

class DelayedPingOneJob {
    suspend fun run() {
        delay(200)
        AppConfig.pageSelector.invoke(1)
    }
}
