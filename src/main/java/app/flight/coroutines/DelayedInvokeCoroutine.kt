/*
 * Waits 200 milliseconds, then passes 2 to the shared index listener.
 */
package app.flight.coroutines

import kotlinx.coroutines.delay
import app.flightmap.AppConfig

suspend fun delayedInvoke() {
    delay(200)
    AppConfig.indexListener.invoke(2)
}
