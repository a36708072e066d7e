/*
 * Waits 300 ms, then has MainFragment launch the given action.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MainFragment
import kotlinx.coroutines.delay

suspend fun mainDelayedRefresh(main: MainFragment) {
    delay(300L)
    main.launchAction(2131362478)
}
