/*
 * Lets a SavedStateRestorer restore only between its owner's ON_CREATE and ON_DESTROY events, by
 * setting isRestoreAllowed as the observed lifecycle moves.
 */
package app.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.savedstate.SavedStateRestorer

/** Lifecycle observer of a restorer (kind 2): on create, restoring is allowed; on destroy it stops. */
class CityAdapter(@JvmField val restorer: SavedStateRestorer, @JvmField val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Start, resume, pause and stop events leave the flag unchanged.
        when (event) {
            Lifecycle.Event.ON_CREATE -> restorer.isRestoreAllowed = true
            Lifecycle.Event.ON_DESTROY -> restorer.isRestoreAllowed = false
            else -> {}
        }
    }
}
