/*
 * Gives the flight detail screen its handler names and builds the blocks it launches. Each task
 * function returns a suspend lambda that calls one handler with the fragment and the id, code or
 * minutes captured when the lambda was made. There are also a runnable for the button pulse and a
 * click listener for the dialog.
 */
package screens

import android.app.Dialog
import android.view.View
import app.flight.coroutines.BannerAdListener
import app.flight.coroutines.FlightDetailClickListener
import app.flight.coroutines.FlightDetailClickListener2
import app.flight.coroutines.FlightDetailUiUpdate
import app.flight.coroutines.FlightDetailUpdater2
import app.flight.coroutines.FlightSpeedLoader
import app.flight.coroutines.HiltFlightDetailFragment
import app.flight.coroutines.LoadFlightDetailCoroutine
import app.flight.coroutines.TouchActionListener
import app.flight.coroutines.ValueAnimatorListener
import app.flight.coroutines.advanceSearchCoroutine
import app.flight.coroutines.flightDetailCoroutine
import app.flight.coroutines.flightDetailCoroutine3
import app.flight.coroutines.flightDetailLoader
import app.flight.coroutines.flightDetailUpdater3
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The names FlightDetailFragment uses for the flight detail handlers of app.flight.coroutines.
typealias BaseFragment = HiltFlightDetailFragment
typealias DetailClickListener = FlightDetailClickListener
typealias SheetClickListener = FlightDetailClickListener2
typealias ProgressUpdateListener = ValueAnimatorListener
typealias AdLoadListener = BannerAdListener
typealias TouchBlocker = TouchActionListener

// Launch blocks: each runs the handler written as a suspend function or a class with run().
fun LoadFlightTask(fragment: FlightDetailFragment, fid: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { LoadFlightDetailCoroutine(fragment, fid).run() }

/**
 * Calling this runs nothing. flightDetailLoader runs only when a coroutine builder invokes the
 * returned block, and it uses the fragment and id captured here.
 */
fun FlightDetailTask(fragment: FlightDetailFragment, flightId: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { flightDetailLoader(fragment, flightId) }

/**
 * A fresh FlightSpeedLoader is built and invoked as a function on every run of the block.
 */
fun FlightSpeedTask(fragment: FlightDetailFragment, flightId: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { FlightSpeedLoader(fragment, flightId)() }

/**
 * flightDetailUpdater3 is an extension on the fragment and takes no id.
 */
fun FlightUpdatesTask(fragment: FlightDetailFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { fragment.flightDetailUpdater3() }

/**
 * Returns FlightDetailUiUpdate itself rather than a new lambda, so that object serves directly as
 * the suspend block.
 */
fun FlightDetailUpdater(fragment: FlightDetailFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    FlightDetailUiUpdate(fragment)

/**
 * A new FlightDetailUpdater2 is created and run on every launch.
 */
fun SimpleFlightUpdater(fragment: FlightDetailFragment, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { FlightDetailUpdater2(fragment).run() }

fun AdvanceSearchTask(fragment: FlightDetailFragment, flightCode: String, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { advanceSearchCoroutine(fragment, flightCode) }

// Arrival alarms are stored with request code 2, departure alarms with 1.
fun SaveArrivalAlarmTask(fragment: FlightDetailFragment, flightCode: String?, minutes: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { flightDetailCoroutine3(fragment, flightCode.toString(), minutes) }

/**
 * flightCode.toString() turns a null code into the text "null" instead of failing; the arrival
 * task does the same.
 */
fun SaveDepartureAlarmTask(fragment: FlightDetailFragment, flightCode: String?, minutes: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { flightDetailCoroutine(fragment, flightCode.toString(), minutes) }

// End action of the pulse on the dialog button: 0 after growing shrinks it back, 1 grows it again.
fun AnimationEndListener(fragment: FlightDetailFragment, mode: Int) = Runnable { fragment.animateButtonScale(mode == 1) }

// Close and cancel buttons of the exact-alarm dialog.
fun DialogClickListener(dialog: Dialog, kind: Int) = View.OnClickListener { dialog.dismiss() }
