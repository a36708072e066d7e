/*
 * Rebuilds the AR flight overlay from the activity's current flight list. It first updates the
 * count label and enables refresh, then starts removal of the old overlay in a separate
 * main-thread coroutine. After a short pause it copies the flights into overlayFlights, records
 * the scale and attaches a new FlightOverlayView. The pause matters because removal reads
 * activity.overlayView; if it ran after the new overlay was stored, it would remove the new one
 * instead.
 */
package app.flight.coroutines

import android.view.ViewGroup
import com.gardarel.flightdetector.ui.FlightArActivity
import p3.FlightOverlayView
import app.multi.TaggedHolder2
import app.flightmap.showView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun refreshFlightAr(activity: FlightArActivity) {
    activity.binding().refreshButton.isEnabled = true
    activity.binding().flightCountText.showView()

    // Worked example: 0 gives "No Flight", 1 gives "1 Flight", 3 gives "3 Flights".
    activity.binding().flightCountText.text = when (activity.flightList.size) {
        0 -> "No Flight"
        1 -> "1 Flight"
        else -> "${activity.flightList.size} Flights"
    }

    // Launched and not joined, so this function goes on before removal has finished.
    CoroutineScope(Dispatchers.Main).launch {
        removeFlightArOverlay(activity)
    }
    delay(200)
    val flights = activity.flightList
    val scale = activity.scaleFactor
    val boxList = activity.overlayFlights
    // Clearing before adding makes overlayFlights an exact copy of flightList rather than a
    // growing list.
    boxList.clear()
    boxList.addAll(flights)
    activity.lastScale = scale
    val overlay = FlightOverlayView(
        context = activity,
        flights = boxList,
        scale = activity.lastScale,
        callback = TaggedHolder2(activity, 9),
    )
    activity.overlayView = overlay
    // An Android view can have only one parent, so any existing parent is detached before addView.
    if (overlay.parent != null) {
        (overlay.parent as ViewGroup).removeView(overlay)
    }

    overlay.container.addView(overlay)
}
