/*
 * Links a SavedStateRegistry to an owner's lifecycle; attach() runs the supplied callback, then
 * registers a CityAdapter observer with kind 2, then sets isAttached.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.adapter.CityAdapter
import app.providers.DispatchSupplier
import app.state.StateRegistryOwner

class SavedStateRestorer(
    val owner: StateRegistryOwner,
    val attachCallback: DispatchSupplier) {
    val restartRegistry = SavedStateRegistry()
    val src = LinkedHashMap<Any, Any?>()
    var isAttached = false
    var restartState: Bundle? = null
    var wasRestored = false

    var isRestoreAllowed = true

    // Attaching is only allowed once, while the owner is still initializing.
    fun attach() {
        // The cast requires the owner's lifecycle to be a LifecycleRegistry, and attaching after
        // INITIALIZED throws IllegalStateException.
        check((owner.lifecycle as LifecycleRegistry).currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!isAttached) {
            "SavedStateRegistry was already attached."
        }
        // The callback runs before the observer is added, and isAttached becomes true only after
        // both steps succeed.
        attachCallback.invoke()
        owner.lifecycle.addObserver(CityAdapter(this, 2))
        isAttached = true
    }
}
