/*
 * Removes the map fragment's overlay view through AppUtilsKt.removeView.
 */
package app.flight.coroutines

import app.flightmap.AppUtilsKt
import com.gardarel.flightdetector.ui.MapFragment

private suspend fun mapBindingTask(fragment: MapFragment) {
    val viewToRemove = fragment.binding.overlayView
    AppUtilsKt.removeView(viewToRemove)
}
