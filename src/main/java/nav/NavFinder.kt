/*
 * Wraps the NavController found for a fragment in a new NavRouter on every call; the lookup throws
 * if the fragment has no navigation host.
 */
package nav

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import navigation.NavRouter

/** Finds a fragment's navigation (NavHostFragment.findNavController) under the name the paywall's actions use. */
object NavFinder {
    @JvmStatic
    fun find(fragment: Fragment) = NavRouter(NavHostFragment.findNavController(fragment))
}
