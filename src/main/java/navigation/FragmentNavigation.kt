/*
 * Looks up a fragment's NavController and wraps it in Route. Route forwards navigate and carries a
 * BackStack whose lastEntry is the controller's current entry. Each call builds a new Route and
 * nothing is cached.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle

/**
 * The fragment's NavController under the names the onboarding buttons use.
 */
object FragmentNavigation {
    @JvmStatic
    fun findNavController(fragment: Fragment): Route = Route(NavHostFragment.findNavController(fragment))

    class Route(val controller: NavController) {
        val backStack = BackStack(controller)

        fun navigate(resId: Int, args: Bundle?, options: NavOptions?) = controller.navigate(resId, args, options)
    }

    class BackStack(private val controller: NavController) {
        /**
         * Returns null while the back stack is empty.
         */
        fun lastEntry(): NavBackStackEntry? = controller.currentBackStackEntry
    }
}
