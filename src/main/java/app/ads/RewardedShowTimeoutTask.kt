package app.ads

import kotlinx.coroutines.delay

// Reports an already loaded ad as ready after a short delay.
suspend fun rewardedShowTimeout(callback: (Boolean) -> Unit) {
    // Always reports true after 700 ms and never reports false.
    delay(700L)
    callback(true)
}
