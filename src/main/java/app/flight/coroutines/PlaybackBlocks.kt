/*
 * Factories for PlaybackFragment's launch blocks. Each takes the screen's values, ignores its
 * completion argument and returns a suspend lambda that runs nothing until a launcher invokes it.
 * The time sheet's chips get their listener, a PlaybackClickListener2, from a plain function.
 */
package app.flight.coroutines

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.binding.PlaybackDialogBinding
import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Launch blocks and listeners under the names PlaybackFragment uses; each runs the handler the
// repo writes as a suspend function or as a class with run()/load().

fun MapScreenCoroutine(fragment: PlaybackFragment, activity: FragmentActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { mapScreenCoroutine(fragment, activity) }

/**
 * Nothing runs at call time; the fragment and activity are captured and used when the block is
 * launched.
 */
fun PlaybackCameraCoroutine(fragment: PlaybackFragment, activity: FragmentActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { playbackCameraCoroutine(fragment, activity) }

/**
 * Captures only the fragment, and the positions load starts when the block is invoked.
 */
fun PlaybackPositionLoader(fragment: PlaybackFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { fragment.loadPlaybackPositions() }

// Details of the tapped flight for the panel.
fun PlaybackLoader(fragment: PlaybackFragment, flightId: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { fragment.playbackFlightLoader(flightId) }

/**
 * The inner RouteLoader takes two arguments, so it resolves to the two-parameter class and calls
 * its load(), not this function again.
 */
fun RouteLoader(fragment: PlaybackFragment, flightId: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { RouteLoader(fragment, flightId).load() }

// The snapshot of all planes at the chosen time (restartTracking).
fun PlaybackDelayTask(fragment: PlaybackFragment, cached: Boolean, showTrail: Boolean, showLabels: Boolean, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { loadPlayback(fragment, cached, showTrail, showLabels) }

// Speed chips 0-6, date 7 and time 8 of the playback time sheet.
fun ActivityViewModelProvider(fragment: PlaybackFragment, binding: PlaybackDialogBinding, index: Int): View.OnClickListener =
    PlaybackClickListener2(fragment, binding, index)
