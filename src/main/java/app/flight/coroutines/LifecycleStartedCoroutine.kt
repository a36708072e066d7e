/*
 * Selects a tab each time the fragment's view lifecycle reaches STARTED; repeatOnLifecycle cancels
 * the block on stop and keeps run() suspended until the view is destroyed.
 */
package app.flight.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.gardarel.flightdetector.ui.SavedFragment

class LifecycleStartedCoroutine(
    val fragment: SavedFragment
) {
    suspend fun run() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.STARTED
        ) {
            TabSelectionHandler(fragment).selectTab()
        }
    }
}
