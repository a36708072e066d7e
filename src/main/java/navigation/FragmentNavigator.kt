package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import navcore.Navigator

/** Finds a fragment's navigation (NavHostFragment.findNavController) under the name the settings rows use. */
object FragmentNavigator {
    @JvmStatic
    fun findNavController(fragment: Fragment) = Navigator(NavHostFragment.findNavController(fragment))
}
