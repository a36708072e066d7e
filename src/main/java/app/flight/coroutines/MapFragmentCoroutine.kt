/*
 * Shows the map fragment's overlay view through the app's showView helper, without suspending.
 */
package app.flight.coroutines

import app.flightmap.AppUtilsKt
import app.flightmap.showView
import com.gardarel.flightdetector.ui.MapFragment
import kotlinx.coroutines.CoroutineScope

@Suppress("RedundantSuspendModifier", "UNUSED_PARAMETER")
suspend fun MapFragment.runMapFragmentCoroutine(scope: CoroutineScope) {
    AppUtilsKt.showView(binding.overlayView)
}
