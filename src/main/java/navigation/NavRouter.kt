/*
 * Wraps a NavController for Java callers. backStack is a plain field, and its current() copies
 * only the top entry's destination id into NavBackStackEntry2, so readers get entry.destination.id
 * as fields rather than getters.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** A fragment's NavController under the names the paywall's actions use (Java reads backStack as a field). */
class NavRouter(val controller: NavController) {
    @JvmField
    val backStack = BackStack(controller)

    fun navigate(resId: Int, args: Bundle?, options: NavOptions?) = controller.navigate(resId, args, options)

    /**
     * Returns false when the controller could not navigate up.
     */
    fun navigateUp() = controller.navigateUp()

    /** The top of the back stack. */
    class BackStack(private val controller: NavController) {
        // Returns null for an empty back stack; otherwise it returns a new snapshot each call,
        // which later navigation does not change.
        fun current(): NavBackStackEntry2? = controller.currentBackStackEntry?.let { NavBackStackEntry2(it.destination.id) }
    }
}

/** A back-stack entry as the paywall's actions read it: destination.id as fields. */
class NavBackStackEntry2(destinationId: Int) {
    @JvmField
    val destination = Destination(destinationId)

    class Destination(@JvmField val id: Int)
}
