/*
 * Waits 100 ms, then selects the given item in the main fragment's bottom navigation. Any
 * exception in between, including a failed cast, is swallowed.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun delayedBottomNavSelect(mainFragment: MainFragment, targetItemId: Int) {
    runCatching {
        delay(100)
        (mainFragment.binding.bottomNavigation as BottomNavigationView).selectedItemId = targetItemId
    }
}
