package app.flight.coroutines

import app.flightmap.AppConfig
import kotlinx.coroutines.delay

/** Waits 200 ms, then passes 1 to [AppConfig.onCancel]. */
class DelayedSettingsNotifier {
    suspend operator fun invoke() {
        // delay is cancellable, so cancelling during the wait skips onCancel.
        delay(200)
        AppConfig.onCancel(1)
    }
}
