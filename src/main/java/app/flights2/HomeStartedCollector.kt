/*
 * Each time the fragment's view reaches STARTED, starts a fresh saved-flights load; that load is
 * cancelled when the view drops below STARTED.
 */
package app.flights2

import androidx.lifecycle.repeatOnLifecycle

class HomeStartedCollector(private val fragment: HomeFragment) {
    suspend fun run() {
        val state = androidx.lifecycle.Lifecycle.State.STARTED
        val owner = fragment.viewLifecycleOwner
        owner.lifecycle.repeatOnLifecycle(state) {
            SavedFlightsLoader(fragment, null).invoke(this, null)
        }
    }
}
