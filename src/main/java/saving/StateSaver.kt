/*
 * Supplies a saved-state bundle chosen by kind. Kind 3 saves the NavController's state, or an
 * empty bundle when it returns none. Any other kind stores only the NavHostFragment's graph id, so
 * a target of the wrong type throws ClassCastException.
 */
package saving

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry
import app.providers.graphId

/** Saves a navigation host's state (DispatchSupplier kind 20): kind 3 = the controller's state, 4 = the host's graph id. */
class StateSaver(val target: Any, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (kind) {
        3 -> (target as NavController).saveState() ?: Bundle()
        else -> Bundle().apply { putInt("android-support-nav:fragment:graphId", (target as NavHostFragment).graphId) }
    }
}
