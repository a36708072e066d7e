package app.flight.coroutines

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

class DelayedZeroEmitter {
    suspend operator fun invoke() {
        // The listener fires only after 200 ms, always with index 0.
        delay(200L)
        // Notify the registered listener with index 0 after a short delay
        AppConfig.indexListener(Integer.valueOf(0))
    }
}
