/*
 * Waits 300 milliseconds without blocking, then runs the action held in AppConfig.delayedAction.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

class DelayedInvokeCoroutine2 {
    suspend fun run() {
        delay(300)
        AppConfig.delayedAction.invoke()
    }
}
