/*
 * Suspend actions for the explorer's group buttons. The three vehicle groups only pause, while the
 * airline and airport groups run their delayed handlers.
 */
package app.flight.coroutines

import kotlinx.coroutines.delay

// Group pickers of the aircraft / drone / satellite explorer (ExploreClickListener 3-5). That explorer screen
// (exploreAircraftsFragment) is not in the first commit, so there is no page to select: each only waits like
// its airline/airport siblings (runDelayedCallCoroutine, DelayedSettingsNotifier).

suspend fun aircraftGroupAction() {
    // delay suspends without blocking a thread, and it ends early if the caller's scope is
    // cancelled.
    delay(200L)
}

suspend fun droneGroupAction() {
    delay(200L)
}

suspend fun satelliteGroupAction() {
    delay(200L)
}

// The airline / airport explorer pages: InfoFragment (destination exploreFragment) selects them through AppConfig.onCancel.
suspend fun flightGroupAction() = runDelayedCallCoroutine()

/**
 * Builds a DelayedSettingsNotifier and calls its invoke operator right away.
 */
suspend fun airportGroupAction() = DelayedSettingsNotifier()()

/** The "more" tab's class under the name its explore buttons use. */
typealias MoreFragment = InfoFragment2

/** The value the "more" tab leaves in AppConfig.backNavigable: a supplier of that tab. */
fun infoFragmentLambda(fragment: InfoFragment2, kind: Int): () -> Any? = { fragment }
