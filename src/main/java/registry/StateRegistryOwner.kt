/*
 * Gives SavedStateRegistryOwner a local name and adds an observer that, on onCreate, consumes the
 * restored bundle stored under RecreateObserver's class name.
 */
package registry

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

/** An owner whose saved state is restored when it is created (DispatchSupplier's else kind). */
typealias StateRegistryOwner = SavedStateRegistryOwner

/** Restores the owner's saved state once it is created. */
class RecreateObserver(private val owner: StateRegistryOwner) : DefaultLifecycleObserver {
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        // Consuming removes the entry, so a second read of the same key gets null.
        owner.savedStateRegistry.consumeRestoredStateForKey(RecreateObserver::class.java.name)
    }
}
