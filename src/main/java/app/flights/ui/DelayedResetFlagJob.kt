/*
 * Waits 500 ms, then clears the animator's isTyping flag, which gates row entry animations.
 */
package app.flights.ui

import kotlinx.coroutines.delay

class DelayedResetFlagJob(private val adapter: TypewriterAnimator) {
    suspend fun run() {
        delay(500)
        adapter.isTyping = false
    }
}
