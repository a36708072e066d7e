/*
 * Each function only captures its arguments and returns a suspend block, a click listener, a
 * lambda or a touch listener. No work happens until the caller launches or invokes the result, and
 * every call builds a fresh object. The suspend blocks return whatever AircraftIconLoader and
 * PlaybackMarkerIconTask.run produce, inside whichever scope runs them.
 */
package callbacks

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.flight.coroutines.AircraftIconLoader
import app.flight.coroutines.PlaybackMarkerIconTask
import app.flight.coroutines.TouchActionListener
import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Blocks and listeners under the names PlaybackFragment uses.

// Icon of the selected plane for an aircraft type code.
fun AlternateIconLoader(type: String, activity: FragmentActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> BitmapDescriptor =
    { AircraftIconLoader(type, activity) }

// Confirm of the time sheet: close it and play from the chosen time.
fun DialogActionListener(kind: Int, dialog: Dialog, fragment: PlaybackFragment) = View.OnClickListener {
    // Dismiss runs before restartTracking, so the sheet is already closed even if restarting
    // throws.
    dialog.dismiss()
    fragment.restartTracking(true)
}

// Called when the connection is lost: the map gives way to the no-internet view.
fun FragmentCallback(fragment: PlaybackFragment, kind: Int): (Any?) -> Any? = {
    fragment.binding.contentView.hideView()
    fragment.binding.noInternetView.showView()
}

// After the flight panel is hidden, the plane it showed gets its normal icon back.
fun PanelHideTask(fragment: PlaybackFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { PlaybackMarkerIconTask(fragment).run() }

/**
 * kind goes straight to TouchActionListener, and nothing is cached between calls.
 */
fun TouchConsumer(kind: Int) = TouchActionListener(kind)
