/*
 * Extensions over navigation types that walk graphs up and down and assemble arguments and
 * back-stack entries for a navigator. None of them keep state, and Navigator.state builds a new
 * holder on every read.
 */
package app.callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigator
import com.gardarel.flightdetector.activities.MainActivity

// Navigation helpers ActionLambda cases 13/14 use that navigation 2.3 does not offer in this form.

/** The destination and its parents, nearest first. */
val NavDestination.hierarchy: Sequence<NavDestination>
    get() = generateSequence(this) { it.parent }

/** Follows start destinations down to the first one that is not a graph. */
fun NavGraph.findStartDestination(): NavDestination {
    var node: NavDestination = this
    // Descends through nested graphs; if a graph's start id has no node, the loop stops and
    // returns that graph itself.
    while (node is NavGraph) node = node.findNode(node.startDestination) ?: break
    return node
}

/** The destination's default argument values, overlaid with [args]. */
fun NavDestination.addInDefaultArgs(args: Bundle?): Bundle? {
    // Returns null only when there are neither args nor declared arguments; otherwise it returns a
    // new bundle, even if that bundle is empty.
    if (args == null && arguments.isEmpty()) return null
    val merged = Bundle()
    for ((name, argument) in arguments) {
        // Defaults are added first so that values in args overwrite them, e.g. a default x=1 with
        // args x=2 yields x=2.
        if (argument.isDefaultValuePresent) merged.putAll(bundleOf(name to argument.defaultValue))
    }
    if (args != null) merged.putAll(args)
    return merged
}

/** A back-stack entry a navigator asks for: the destination it moved to and its arguments. */
class BackStackEntryRequest(val destination: NavDestination, val arguments: Bundle?)

/** The navigator's state: creates the entry for a destination it navigated to. */
class NavigatorStateCompat {
    fun createBackStackEntry(destination: NavDestination, arguments: Bundle?) = BackStackEntryRequest(destination, arguments)
}

/**
 * Each access creates a new NavigatorStateCompat, so nothing is shared between calls.
 */
val Navigator<*>.state: NavigatorStateCompat get() = NavigatorStateCompat()

/** Case 1's chat result: the chat screen closed with a result; the activity keeps it. */
fun MainActivity.handleChatResult() {
    intent.putExtra("chat_result", true)
}
