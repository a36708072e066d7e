/*
 * A thin wrapper over a NavController. navigate, popBackStack and currentEntry forward directly to
 * the controller, and backStack exposes the same current entry again through BackStack.
 * BackStackEntry is just an alias for NavBackStackEntry.
 */
package navcore

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** A navigation back-stack entry. */
typealias BackStackEntry = NavBackStackEntry

/** A fragment's NavController under the names the settings rows use. */
class Navigator(val controller: NavController) {
    val backStack = BackStack(controller)

    /**
     * Passes arguments through as given; null args or options mean none.
     */
    fun navigate(resId: Int, args: Bundle?, options: NavOptions?) = controller.navigate(resId, args, options)

    /**
     * Returns false when nothing could be popped.
     */
    fun popBackStack() = controller.popBackStack()

    fun currentEntry(): NavBackStackEntry? = controller.currentBackStackEntry
}

/** The top of a NavController's back stack. */
class BackStack(private val controller: NavController) {
    /**
     * Returns null when the back stack is empty.
     */
    fun current(): NavBackStackEntry? = controller.currentBackStackEntry
}
