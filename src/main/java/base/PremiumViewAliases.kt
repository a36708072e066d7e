/*
 * Extension functions that forward to the app.flightmap view and back helpers under other names;
 * each one only calls its target and returns that call's result.
 */
package base

import android.view.View
import app.flightmap.BackNavigable
import app.flightmap.hideView
import app.flightmap.setDebouncedClickListener as debounced
import app.flightmap.setupBackNavigation
import app.flightmap.showView

/** Names the premium screens use for the app.flightmap view and back helpers. */
fun View.visible() = showView()

fun View.gone() = hideView()

fun View.setDebouncedClickListener(debounceTime: Long, action: () -> Unit) = debounced(debounceTime, action)

/**
 * Has the same target as listenForResult, so both register their callback through
 * setupBackNavigation.
 */
fun BackNavigable.setBackListener(onBack: () -> Unit) = setupBackNavigation(onBack)

/** The offer screen's exit: runs when the user goes back. */
fun listenForResult(fragment: BackNavigable, onResult: () -> Unit) = fragment.setupBackNavigation(onResult)
