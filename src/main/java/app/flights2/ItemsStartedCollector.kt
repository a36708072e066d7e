/*
 * Each time the fragment's view reaches STARTED, starts a fresh airline load; that load is
 * cancelled when the view drops below STARTED.
 */
package app.flights2

import androidx.lifecycle.repeatOnLifecycle

class ItemsStartedCollector(private val fragment: ItemsFragment) {
    suspend fun run() {
        val state = androidx.lifecycle.Lifecycle.State.STARTED
        val owner = fragment.viewLifecycleOwner
        owner.lifecycle.repeatOnLifecycle(state) {
            AirlineLoader(fragment, null).invoke(this, null)
        }
    }
}
